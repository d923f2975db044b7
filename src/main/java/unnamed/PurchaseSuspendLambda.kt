/*
 * Buys the package through the activity's use case and, only on success, logs it and launches a
 * user refresh in the view model's scope on its background dispatcher; a failed result triggers
 * nothing here.
 */
package unnamed

import ai.brarazo.mobile.ui.main.MainActivity
import androidx.lifecycle.viewModelScope
import com.revenuecat.purchases.Package
import kotlinx.coroutines.launch

suspend fun purchase(activity: MainActivity, purchasePackage: Package) {
    val result = activity.purchaseProductUseCase.purchase(purchasePackage)
    result.onSuccess { purchasedPackage ->
        AppLogger.debug("MainActivity: purchaseRCProduct finished: $purchasedPackage -- refresh user")
        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch(viewModel.dispatchers.background, block = RefreshUserLambda(viewModel, null))
    }
}
