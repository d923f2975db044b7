/*
 * Remembers a dialog's shown state through the composer and draws the dialog as an action button,
 * which gets a click callback only when one is given.
 */
package unnamed

// The dialogs' shown flag (DraftState) and the dialog itself (ComposeHelpers.ActionButton) in
// compiled form.
typealias DialogVisibility = DraftState

object DialogStates {
    @JvmStatic
    fun rememberDialogVisibility(composer: Composer): DraftState = composer.composeCall { ComposeHelpers.rememberDraftState() }

    @JvmStatic
    fun showDialog(
        state: DraftState, modifier: UiModifier?, enabled: Boolean, onClick: Function0<*>?, title: String?, subtitle: String?,
        content: ComposableFunction3, composer: Composer, changed: Int, defaults: Int
    ) = composer.composeCall {
        // A null onClick leaves ActionButton's click argument unset. A null modifier falls back to
        // the plain UiModifier in either branch.
        if (onClick == null) {
            ComposeHelpers.ActionButton(state, modifier ?: UiModifier, enabled, title = title, subtitle = subtitle, content = content)
        } else {
            ComposeHelpers.ActionButton(state, modifier ?: UiModifier, enabled, { onClick() }, title, subtitle, content)
        }
    }
}
