/*
 * Composable content that chooses between two navigation hosts by kind. It hands the chosen host
 * four callbacks built from the captured navigators, host, colors and navigate action. Each
 * callback is remembered against only the inputs it uses, so recomposition rebuilds it only when
 * one of those changes.
 */
package unnamed

import androidx.compose.runtime.Composable

class ScaffoldContent(
    val kind: Int,
    val colors: ColorPalette,
    val onBack: BackNavigator,
    val onAction: ActionNavigator,
    val host: ScreenHost,
    val onNavigate: (Any?) -> Unit,
) : @Composable (ScreenScope) -> Unit {
    @Composable
    override fun invoke(scaffold: ScreenScope) {
        val kind = this.kind
        val colors = this.colors
        val onBack = this.onBack
        val onAction = this.onAction
        val host = this.host
        val onNavigate = this.onNavigate
        // Every kind other than 0 builds the callbacks of the second screen.
        val variant = if (kind == 0) 0 else 1
        // variant is not a remember key, which holds because it derives from kind, and kind never
        // changes for this instance.
        val backLambda = androidx.compose.runtime.remember(onBack) { BackCallback(onBack, variant) }
        val actionLambda = androidx.compose.runtime.remember(onAction, host) {
            HostActionCallback(onAction, host, variant)
        }
        val navigateLambda = androidx.compose.runtime.remember(onAction) {
            ActionCallback(onAction, variant)
        }
        val contentLambda = androidx.compose.runtime.remember(onAction, host, onBack, colors, onNavigate) {
            ContentCallback(variant, colors, onBack, onAction, host, onNavigate)
        }
        if (kind == 0) {
            CreationScreens.CreationFlowNavHost(
                host,
                backLambda,
                actionLambda,
                navigateLambda,
                contentLambda,
                Modifier,
            )
        } else {
            // The secondary host gets null where the creation host gets Modifier.
            SecondaryScreens.SecondaryFlowNavHost(
                host,
                backLambda,
                actionLambda,
                navigateLambda,
                contentLambda,
                null,
            )
        }
    }
}
