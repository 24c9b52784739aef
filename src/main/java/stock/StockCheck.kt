/*
 * Answers whether the stock check before a sale is switched off; it never is.
 */
package stock

/**
 * 零售结算前的库存校验开关。No setting in the app names a switch for it, so the check is never
 * disabled and every sale is checked by the server before payment.
 */
object StockCheck {
    fun isDisabled(): Boolean = false
}
