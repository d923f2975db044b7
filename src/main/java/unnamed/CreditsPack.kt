/*
 * Describes one purchasable credits pack with its credit amount and pricing details.
 */
package unnamed

data class CreditsPack(
    val id: ProductId,
    val credits: CreditsCost,
    val formattedPrice: String,
    val price: Float,
    val currencyCode: String,
)
