package unnamed

import ai.brarazo.mobile.feature.login.ui.LoginEmailScreen
import ai.brarazo.mobile.feature.login.ui.LoginPasswordScreen
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import java.io.Serializable

/**
 * Composable content lambda: variant 0 shows a navigation screen, any other variant
 * shows one pager page followed by a spacer.
 */
class ComposableContentLambda(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val extra: Any?,
    @JvmField val callback: BaseFunction?,
    @JvmField val action: BaseFunction?,
    @JvmField val variant: Int,
) : QuadFunction {

    /** The three-capture form (variant 4: the login email screen's back, continue and graph entry). */
    constructor(primary: Any?, secondary: Any?, extra: Any?, variant: Int) : this(primary, secondary, extra, null, null, variant)

    /**
     * The fields are read per variant. Variant 0 casts them to screen types, any other variant to
     * pager types. A mismatch throws on the cast.
     */
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (variant) {
            0 -> {
                val animatedScope = arg0 as AnimatedScopeRef
                val entry = arg1 as BackStackEntryRef
                val composer = arg2 as UiComposer
                // The arguments are checked before the screen is shown.
                SharedHelpers.checkComposableArgs(arg3 as Number, animatedScope, "\$this\$composable", entry, "it")
                ScreenComposables.screen(
                    primary as ScreenCallback,
                    secondary as ScreenCallback,
                    extra as RouteArgs,
                    callback as ScreenCallback,
                    action as Function0<*>,
                    null,
                    composer,
                    0
                )
                return Unit
            }
            4 -> {
                (arg2 as UiComposer).composeCall {
                    // The graph's entry is remembered for the screen's own entry (arg1): the screen
                    // leaving the graph looks it up no more.
                    val entry = remember(arg1) { (extra as Function0<*>).invoke() as NavBackStackEntry }
                    LoginEmailScreen(entry, { (primary as Function0<*>).invoke() }, { (secondary as Function0<*>).invoke() })
                }
                return Unit
            }
            else -> {
                val page = (arg1 as Number).toInt()
                val composer = arg2 as UiComposer
                val pagerItems = primary as PagerItems
                // The page number indexes items directly, so a page out of range throws.
                val item = pagerItems.items[page] as PagerItem
                val modifier = EmptyModifier.instance
                val constraintsScope = secondary as ConstraintsScope
                val constraints = constraintsScope.constraints
                // Limit the page to the available height when it is bounded
                val maxHeightDp: Float
                // A bounded max height is converted through the scope's density. Unbounded height
                // becomes infinity, so there is no limit.
                if (ConstraintsMath.hasBoundedHeight(constraints)) {
                    val maxHeight = ConstraintsMath.maxHeight(constraints)
                    maxHeightDp = constraintsScope.density.toDp(maxHeight)
                } else {
                    maxHeightDp = Float.POSITIVE_INFINITY
                }
                val sizeModifier = androidx.compose.foundation.layout.c.m(modifier, maxHeightDp)
                val title = item.title
                val fraction = (extra as FloatState).floatValue()
                // The card is selected only when its id equals selectedId.
                val selected = item.id == pagerItems.selectedId
                // The content lambda is remembered under a fixed key, wrapping action and this
                // item.
                val content = ComposableLambdas.remember(-83168121, PagerItemContent(action as Function1<*, *>, item), composer)
                val onSelect = callback as Function1<*, *>
                PagerCardComposables.card(item.id, title, selected, fraction, onSelect, content, sizeModifier, composer, 196608)
                // A 10 spacer follows every page.
                SpacerComposables.spacer(composer, androidx.compose.foundation.layout.c.j(modifier, 10f))
                return Unit
            }
        }
    }
}

/**
 * The login password destination (variant 3): back, into the app, password recovery with the typed
 * email, and the login graph's entry that holds the shared view model.
 */
class ComposableScreenLambda(
    @JvmField val navigateBack: Any?,
    @JvmField val navigateToApp: Any?,
    @JvmField val navigateToRecoverPassword: Any?,
    @JvmField val graphEntry: Function0<*>,
    @JvmField val variant: Int,
) : QuadFunction {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        (arg2 as UiComposer).composeCall {
            // The graph's entry, remembered for the screen's own entry (arg1) as on the e-mail screen.
            val entry = remember(arg1) { graphEntry.invoke() as NavBackStackEntry }
            LoginPasswordScreen(
                entry,
                { (navigateBack as Function0<*>).invoke() },
                { (navigateToApp as Function0<*>).invoke() },
                { email -> (navigateToRecoverPassword as Function1<Any?, *>).invoke(email) },
            )
        }
        return Unit
    }
}
