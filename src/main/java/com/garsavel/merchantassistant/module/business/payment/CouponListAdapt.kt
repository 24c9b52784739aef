/*
 * Binds each TicketBean to one coupon-list row in BaseQuickAdapter's convert callback. Each row
 * gets a selection icon and a usability marker, a validity date range, and either a store-scope
 * text or an unavailability message. It then gets an amount label with a half-size symbol or unit
 * span. The label's format depends on ticketClsType and on YouShuConfig.isErpSupported(). The
 * adapter keeps no state of its own, so each binding reflects only the item's current fields.
 */
package com.garsavel.merchantassistant.module.business.payment

import config.YouShuConfig
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.response.TicketBean
import com.garsavel.merchantassistant.util.DateUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.getKMColor

import app.util.CommonUtils

class CouponListAdapt : BaseQuickAdapter<TicketBean, BaseViewHolder>(R.layout.adp_coupon_list, emptyList()) {
    override fun convert(helper: BaseViewHolder, item: TicketBean) {
        // A usable coupon shows the success icon when checked and the oval otherwise. An unusable
        // coupon always shows the oval, whatever its checked flag.
        if (item.isCanUse) {
            if (item.checked) {
                helper.getView<ImageView>(R.id.img_coupon_state).setImageResource(R.drawable.ic_success_theme_svg)
            } else {
                helper.getView<ImageView>(R.id.img_coupon_state).setImageResource(R.mipmap.oval)
            }
            // view_can_user_state is toggled opposite to isCanUse.
            helper.setGone(R.id.view_can_user_state, false)
        } else {
            helper.setGone(R.id.view_can_user_state, true)
            helper.getView<ImageView>(R.id.img_coupon_state).setImageResource(R.mipmap.oval)
        }
        helper.setText(R.id.tv_coupon_name, item.ticketName)

        // 优惠券有效期
        if (CommonUtils.isNotBlank(item.startDate) && CommonUtils.isNotBlank(item.endDate)) {
            helper.setGone(R.id.tv_date, true)
                .setText(
                    R.id.tv_date,
                    StringBuilder().run {
                        append(DateUtil.dateTime2Date(item.startDate))
                        append(" ~ ")
                        append(DateUtil.dateTime2Date(item.endDate))
                        toString()
                    }
                )
        } else {
            helper.setGone(R.id.tv_date, false)
                .setText(R.id.tv_date, "")
        }
        // 优惠券可用门店
        if (TextUtils.isEmpty(item.unavailableMsg)) {
            if (item.applyStoresType != -1) {
                helper.setGone(R.id.tv_apply_stores_type, true)
                    .setText(
                        R.id.tv_apply_stores_type, if (item.applyStoresType == 0) {
                            "全部门店"
                        } else {
                            "${item.applyStoresSize}门店可用"
                        }
                    )
                    .setTextColor(R.id.tv_apply_stores_type, getKMColor(R.color.secondary_text))
            } else {
                helper.setGone(R.id.tv_apply_stores_type, false)
                    .setText(R.id.tv_apply_stores_type, "")
            }
        } else {
            helper.setGone(R.id.tv_apply_stores_type, true)
                .setText(R.id.tv_apply_stores_type, item.unavailableMsg)
                .setTextColor(R.id.tv_apply_stores_type, getKMColor(R.color.red))
        }
        //抵扣金额
        val couponMoneySpan: SpannableString
        val tvCouponDeductionMoney = helper.getView<TextView>(R.id.tv_coupon_deduction_money)
        // CASH coupons, and every coupon when YouShuConfig.isErpSupported() is false, take the plain amount branch
        // below.
        if ("CASH" != item.ticketClsType && YouShuConfig.isErpSupported()) {
            //抵扣金额
            couponMoneySpan = if ("DISCOUNT" == item.ticketClsType) { // 折扣券
                val str = StringBuilder().run {
                    append(PriceNumberHelper.displayPrice(CommonUtils.multiply2(item.discountForApp, 10.0)))
                    append("折")
                    toString()
                }
                val spanString = SpannableString(str)
                val span = RelativeSizeSpan(0.5f)
                // Only the final character, the unit, is drawn at half size.
                spanString.setSpan(span, spanString.length - 1, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                helper.setText(R.id.tv_less_customer, "无门槛")
                helper.setImageResource(R.id.img_coupon_type, R.mipmap.discount_coupon)
                spanString
            } else if ("Quota" == item.ticketClsType) { // 定额券
                val str = StringBuilder().run {
                    append("¥")
                    append(PriceNumberHelper.displayPrice(item.couponPrice))
                    toString()
                }
                val spanString = SpannableString(str)
                val span = RelativeSizeSpan(0.5f)
                // Only the leading "¥" at index 0 is drawn at half size.
                spanString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                helper.setText(R.id.tv_less_customer, "定额券")
                helper.setImageResource(R.id.img_coupon_type, R.mipmap.quota_coupon)
                spanString
            } else if ("Exchange" == item.ticketClsType) { //兑换券
                val spanString = SpannableString("兑换券")
                val span = RelativeSizeSpan(0.5f)
                // The span covers all three characters, so the whole label is half size.
                spanString.setSpan(span, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                helper.setText(R.id.tv_less_customer, "兑换使用")
                helper.setImageResource(R.id.img_coupon_type, R.mipmap.exchange_coupon)
                spanString
            } else {
                // Any other type ends binding here, before the amount view, tv_less_customer and
                // img_coupon_type are updated for this item.
                return
            }
        } else {
            // The amount comes from discountForApp when YouShuConfig.isErpSupported() is true, otherwise from
            // goodsReduceAmount.
            val discount =
                PriceNumberHelper.displayPrice(
                    if (YouShuConfig.isErpSupported()) {
                        item.discountForApp
                    } else {
                        item.goodsReduceAmount
                    }
                )
            // The span below shrinks only the "¥" prefix.
            val str = "¥" + discount
            couponMoneySpan = SpannableString(str)
            val span = RelativeSizeSpan(0.5f)
            couponMoneySpan.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            //满减满赠
            if (YouShuConfig.isErpSupported()) {
                //值为0是无门槛
                val likeHint = if (item.lessCustomer > 0) {
                    "满${PriceNumberHelper.displayPrice(item.lessCustomer)}元可用"
                } else {
                    "无消费门槛"
                }
                helper.setText(R.id.tv_less_customer, likeHint)
            }
            // This branch uses the discount icon for every coupon, including CASH.
            helper.setImageResource(R.id.img_coupon_type, R.mipmap.discount_coupon)
        }
        // Every path that reaches here has assigned couponMoneySpan exactly once.
        tvCouponDeductionMoney.text = couponMoneySpan

    }
}
