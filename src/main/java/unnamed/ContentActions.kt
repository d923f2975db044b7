package unnamed

// The click and change handlers the composable blocks of CreditsScreenContent remember; each takes
// what the block captured and hands it to the block's callback.

/** Selects [item] (kind 6). */
class PreviewSelectAction(val onSelect: Function1<*, *>?, val kind: Int, val item: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onSelect as ((Any?) -> Any?)?)?.invoke(item)
    }
}

/** Runs [callback] (kind 3: the add button). */
class CallbackAction(val callback: Function0<*>?, val kind: Int) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}

/** Writes each new value into [state] (kind 7: a switch, 8: a text). */
class ValueUpdateAction(val state: MutableValue, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}

/** Selects [option] (kinds 0 to 3: the option cards and tiles). */
class OptionSelectAction(val onSelect: Function1<*, *>?, val option: Any?, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onSelect as ((Any?) -> Any?)?)?.invoke(option)
    }
}

/** Runs [onClick] (kind 10). */
class ClickAction(val onClick: Function0<*>?, val kind: Int) : () -> Unit {
    override fun invoke() {
        onClick?.invoke()
    }
}

/** Hands each new text to [onTextChange] (kind 3). */
class TextUpdateAction(val kind: Int, val onTextChange: Function1<*, *>?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: Any?) {
        (onTextChange as ((Any?) -> Any?)?)?.invoke(text)
    }
}

/** A click that only shows the ripple (kinds 10 and 11: the bar's title and balance). */
class NoOpClick(val kind: Int) : () -> Unit {
    override fun invoke() {}
}

/** The credits bars' add button (kinds 6, 12 and 20): opens the credits purchase. */
class NavigateAction(val kind: Int, val navigator: Any?) : () -> Unit {
    override fun invoke() {
        PurchaseCreditsRouteTarget.navigateToPurchaseCredits(navigator as androidx.navigation.NavController)
    }
}
