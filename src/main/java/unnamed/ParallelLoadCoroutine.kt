/*
 * Clears the error, marks loading, runs the purchase query and the credits observation
 * concurrently, and clears loading only after both finish.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

public suspend fun CoroutineScope.parallelLoad(viewModel: CreditsViewModel) {
    viewModel.errorMessage.value = null
    viewModel.isLoading.value = true

    val products = async { viewModel.queryInAppPurchases() }
    val credits = async { viewModel.observeUserCredits() }

    awaitAll(products, credits)

    viewModel.isLoading.value = false
}
