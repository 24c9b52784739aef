/*
 * Holds order and user ids, an Int card payment and an untyped gradeId.
 */
package com.garsavel.merchantassistant.net.response

data class AddYSMemberResp(
    val gradeId: Any, val openCardPayMoney: Int,
    val orderId: String,
    val userId: String
)
