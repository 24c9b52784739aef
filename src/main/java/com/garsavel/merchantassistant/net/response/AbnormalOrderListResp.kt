/*
 * Holds a message, a code and a possibly null list of abnormal takeaway orders.
 */
package com.garsavel.merchantassistant.net.response

import com.garsavel.merchantassistant.db.bean.TakeawayAbnormalBean

data class AbnormalOrderListResp(
    val msg: String,
    val code: Int,
    val data: List<TakeawayAbnormalBean>?
)
