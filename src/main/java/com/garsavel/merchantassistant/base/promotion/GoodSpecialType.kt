/*
 * Two promotion kinds, real-time and settlement, each pairing a code with a label.
 */
package com.garsavel.merchantassistant.base.promotion

/**
 *Describe: 促销类型
 */
enum class GoodSpecialType(val code: String, val desc: String) {
    SingleSpecial("CX", "实时促销"),
    SettleSpecial("JS", "结算促销"),
}
