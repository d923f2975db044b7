package unnamed

/**
 * Forwards the purchase only when it has no token, then updates input with its token or product
 * id.
 */
internal suspend fun StyleDescribeViewModel.preferenceUpdateCoroutine(item: Purchase) {
  val nonSkuPurchase = when {
    item.token == null -> item
    else -> null
  }

  subscriptionApi.update(nonSkuPurchase)

  val priceJob = item.token ?: item.productId

  updateInput(priceJob)
}
