/*
 * Read-only integer fields with no defaults or nulls, so every value must be supplied at
 * construction.
 */
package com.garsavel.merchantassistant.net.youshu.bean

data class CardExVoResp(
    val avoidPayPwd: Int,
    val manualInputInfoAvoidPwd: Int,
    val maxMoney: Int,
    val noPwdForceInputPwd: Int,
    val storeCashierAvoidPayPwd: Int
)
