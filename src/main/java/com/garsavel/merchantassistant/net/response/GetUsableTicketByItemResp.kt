/*
 * Holds the answer to a query for tickets usable on one item: status fields plus a list of
 * TicketListBean, each with an optional nested MessageInfo; only the nested types implement
 * Serializable.
 */
package com.garsavel.merchantassistant.net.response

import java.io.Serializable

/**
 * 获取当前商品可用券
 */
data class GetUsableTicketByItemResp(
    val data: List<TicketListBean>? = null,
    val msg: String,
    val errmsg: String,
    val isOk: Boolean,
    val code: String
) {
    /**
     * Code is required; Message and CostAmount may be null, and CostAmount is a whole-number Long.
     */
    data class TicketListBean(
        val Code: String,//券的编码
        val Message: MessageInfo? = null,
        val CostAmount: Long? //优惠后金额
    ) : Serializable {

        /**
         * Every field defaults to null, and dates stay as raw strings.
         */
        data class MessageInfo(
            val TicketNo: String? = null,//券号
            val TicketClsNo: String? = null,//券的类别
            val TicketClsName: String? = null,//券种类名字
            val StartDate: String? = null,//开始日期
            val EndDate: String? = null,//结束日期
            val TicketType: String? = null,
            val TicketClsType: String? = null,//券使用方式
        ) : Serializable
    }
}
