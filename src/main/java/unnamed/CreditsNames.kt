package unnamed

import com.revenuecat.purchases.ProductType
import com.revenuecat.purchases.PurchasesException
import com.revenuecat.purchases.awaitGetProducts
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

// The credits screen's names: its credits source, the in-app products it lists and their query.

/** The signed-in user's credits, as the credits screen observes them. */
typealias CreditsSource = ObserveCreditsUseCase

/** The credit packs on sale; the amount follows the "credits" segment of each id. */
val creditProductIdsDevelop: List<String> = listOf("test.credits.100", "test.credits.500", "test.credits.1000")
val creditProductIdsDestination: List<String> = listOf("brarazo.credits.100", "brarazo.credits.500", "brarazo.credits.1000")

/** An in-app product as the store lists it. */
data class ProductInfo(
    val productId: String,
    val price: Float,
    val formattedPrice: String,
    val currencyCode: String,
    val title: String,
    val description: String,
)

/** A failed store call; its details are the store's underlying message. */
typealias BillingException = PurchasesException

val PurchasesException.details: String get() = underlyingErrorMessage ?: message

/** The in-app products of [productIds], from RevenueCat; a store that is not set up gives a failure. */
suspend operator fun TokenRepository.invoke(productIds: List<String>): Result<List<ProductInfo>> =
    withContext(dispatchers?.io ?: kotlinx.coroutines.Dispatchers.IO) {
        try {
            val products = (revenueCat as RevenueCatClient).awaitGetProducts(productIds, ProductType.INAPP)
            Result.success(products.map {
                ProductInfo(it.id, it.price.amountMicros / 1_000_000f, it.price.formatted, it.price.currencyCode, it.title, it.description)
            })
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

suspend fun CreditsViewModel.queryInAppPurchases() = queryPurchases()

/** Refreshes the user, then observes it; errors end the observation quietly. */
suspend fun CreditsViewModel.observeUserCredits() {
    observeUserUseCase().onStart { refreshUserUseCase() }.catch { }.collect()
}

/** The stored user whose credits the credits bars show. */
typealias AccountInfo = ai.brarazo.mobile.core.preferences.model.StoredUser

/** Buys [pkg] through RevenueCat (see PurchaseProductUseCase.purchaseProduct). */
suspend fun PurchaseProductUseCase.purchase(pkg: com.revenuecat.purchases.Package): Result<com.revenuecat.purchases.Package?> = purchaseProduct(pkg)

/** Reloads the signed-in user after a purchase, so its credits and subscription show. */
@Suppress("UNUSED_PARAMETER")
fun RefreshUserLambda(
    viewModel: ai.brarazo.mobile.ui.main.MainActivityViewModel,
    completion: Any?,
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    viewModel.refreshUserUseCase()
}
