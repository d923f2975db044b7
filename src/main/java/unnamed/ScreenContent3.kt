/*
 * Supplies a composable lambda that lays out a scrollable screen with the terms-and-conditions
 * string as its title and a logo icon. It passes the callbacks and states held in its constructor
 * to the navigation icon, the toolbar actions and the body. The constructor values stay fixed for
 * each instance, and only the reminder counter is created inside composition.
 */
package unnamed

import ai.brarazo.mobile.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlin.Unit

class ScreenContent3(
    val uiState: VoidCallback,
    val onBack: NavigatorHolder,
    val onSubscribe: VoidCallback,
    val onRestore: MutableCounter,
    val termsLink: ImageLabState,
    val onClose: () -> Unit,
    val privacyLink: VoidCallback,
    val monthlyBilling: MediaTypeHandler,
    val yearlyBilling: MediaTypeHandler,
    val monthlyPrice: LoadingStateHolder,
    val yearlyPrice: LoadingStateHolder,
    val loadingController: LoadingStateController,
    val onPlanSelected: (Any) -> Unit,
    val onPlanDetails: (Any) -> Unit
) : ContentLambda<ScreenScope, Composer, Int> {

    @Composable
    override fun invoke(
        screenState: ScreenScope,
        composer: Composer,
        widthPx: Int
    ) {
        // remember keeps this counter at this call site across recompositions. It starts at 0 and
        // is passed only to the actions slot.
        val subscribeReminderDialog = remember {
            mutableIntStateOf(0)
        }
        val colorPrimary = stringResource(R.string.settings_terms_and_condition_link)
        val painterId = painterResource(R.drawable.logo_lifebuoy)
        // The navigation icon receives onSubscribe, and the actions receive the counter, restore
        // state, terms link, close callback and privacy link.
        ScreenLayout(
            title = colorPrimary,
            icon = painterId,
            showIcon = true,
            state = uiState,
            navigationIcon = {
                ScreenNavigationIcon(onSubscribe)
            },
            actions = {
                ScreenActions(subscribeReminderDialog, onRestore, termsLink, onClose, privacyLink)
            },
            navigator = onBack,
            scrollable = true
        ) {
            // The body receives the caller's scope together with the billing, price and loading
            // states and the two plan callbacks.
            ScreenBody(
                screenState,
                termsLink,
                monthlyBilling,
                yearlyBilling,
                monthlyPrice,
                yearlyPrice,
                loadingController,
                onPlanSelected,
                onPlanDetails
            )
        }
    }
}
