/*
 * Assigns each product line an integer code; BQC takes 0 though declared last.
 */
package cn.calmebex.yoyocore.seald

sealed class ProductLineSealed(var line: Int) {
    object POS : ProductLineSealed(1)
    object SDK : ProductLineSealed(2)
    object BQC : ProductLineSealed(0)
}
