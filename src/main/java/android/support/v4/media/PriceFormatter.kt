/*
 * Joins a currency symbol and a whole-number price into one string.
 */
package android.support.v4.media

object PriceFormatter {
    /** formatPrice("￥", 553) gives ￥553. */
    fun formatPrice(symbol: String, price: Int) = symbol + price
}
