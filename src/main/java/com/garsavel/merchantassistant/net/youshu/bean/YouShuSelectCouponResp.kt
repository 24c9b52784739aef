/*
 * Describes one coupon from a coupon selection result and converts it into a TicketBean.
 * toTicketBean copies identity and state fields. It builds a display class name from the type and
 * scope code tables, maps the type to a ticketClsType string, and divides money and discount
 * values by 100 through PriceNumberHelper.divQty. The type table is a static companion function;
 * the scope table is private to instances.
 */
package com.garsavel.merchantassistant.net.youshu.bean

import app.util.CommonUtils
import com.garsavel.merchantassistant.net.response.TicketBean
import com.garsavel.merchantassistant.util.PriceNumberHelper

data class YouShuSelectCouponResp(
    val canUse: Boolean,//是否可用，true为可用；false为不可用
    val consumeCouponType: Int,
    val coupon: CouponResp,
    val couponCode: String,
    val couponDeductionMoney: Int,//优惠券优惠金额
    val couponPrice: Int?,
    val couponUserId: Long,
    val expireDate: String,
    val getTime: String,
    val goodsId: Any,
    val goodsLine: Int,//商品行
    val goodsName: Any,
    val goodsType: Any,
    val goodsUpc: String,
    val overdueTips: String,
    val status: Int,
    val stockQty: Any,
    val unavailableMsg: String,//券不可用时的描述
    val usableEndTime: String,
    val usableStartTime: String,
    val checked: Int//是否选中，1为选中，0为未选中
) {
    /**
     * 券使用范围
     * 0单品，1品类，2品牌，3全场
     */
    private fun getCouponUseScopeName(useScope: Int): String {
        // Unknown scope codes give an empty string, so the class name then shows only the type
        // label.
        return when (useScope) {
            0 -> "单品"
            1 -> "品类"
            2 -> "品牌"
            3 -> "全场"
            else -> ""
        }
    }

    /**
     * 优惠券类型。0折扣券，1满减券，2兑换券，3定额券
     */
    companion object {
        @JvmStatic
        fun getCouponTypeName(couponType: Int): String {
            // Codes outside 0 to 3 fall back to the same label as code 1.
            return when (couponType) {
                0 -> "折扣券"
                1 -> "满减券"
                2 -> "兑换券"
                3 -> "定额券"
                else -> "满减券"
            }
        }
    }

    /**
     * 转储为TicketBean
     */
    fun toTicketBean(): TicketBean {
        val ticketBean = TicketBean()
        val coupon = coupon
        ticketBean.couponCode = couponCode
        ticketBean.isCanUse = canUse
        // Only 1 means selected; any other value becomes false.
        ticketBean.checked = checked == 1
        ticketBean.couponUserId = couponUserId
        ticketBean.unavailableMsg = unavailableMsg
        ticketBean.consumeCouponType = consumeCouponType
        ticketBean.couponType = coupon.couponType
        ticketBean.couponUseType = coupon.useType
        ticketBean.ticketName = coupon.couponName
        // Example: couponType 1 with useScope 3 yields the code-1 type label followed by the
        // code-3 scope label.
        ticketBean.ticketClsName = getCouponTypeName(coupon.couponType) + getCouponUseScopeName(coupon.useScope)
        // ticketNo reuses couponUserId in string form.
        ticketBean.ticketNo = couponUserId.toString()
        // Types outside 0 to 3 leave ticketClsType unset, unlike the name lookup, which falls back
        // to a default label.
        when (coupon.couponType) {
            0 -> ticketBean.ticketClsType = "DISCOUNT"
            1 -> ticketBean.ticketClsType = "CASH"
            2 -> ticketBean.ticketClsType = "Exchange"
            3 -> ticketBean.ticketClsType = "Quota"
        }
        ticketBean.discountForApp = CommonUtils.toDouble(PriceNumberHelper.divQty(coupon.discount, 100.0))
        ticketBean.goodsReduceAmount = CommonUtils.toDouble(PriceNumberHelper.divQty(couponDeductionMoney.toDouble(),100.0))
        ticketBean.lessCustomer = CommonUtils.toDouble(PriceNumberHelper.divQty(coupon.lessCustomer,100.0))
        // A null couponPrice is treated as 0.0 before the divide-by-100 step.
        ticketBean.couponPrice = CommonUtils.toDouble(PriceNumberHelper.divQty(if(couponPrice != null) couponPrice.toDouble() else 0.0,100.0))
        ticketBean.applyStoresType = coupon.applyStoresType
        ticketBean.applyStoresSize = coupon.storeVos.size
        ticketBean.startDate = usableStartTime
        ticketBean.endDate = usableEndTime
        return ticketBean
    }
}
