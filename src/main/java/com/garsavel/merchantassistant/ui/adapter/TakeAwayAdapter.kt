/*
 * Binds one takeaway order into a row of the adp_takeaway layout. It first fills the contact,
 * address, source, serial number, amount, time, remark and delivery mode. Then a status code from
 * buttonStatus(isXQOrder) picks the status image, the operate button label, whether the amount
 * shows, and the gravity of the source text. Holders are recycled, so most status branches set
 * these views explicitly rather than relying on layout defaults. Taps on tv_operate go through the
 * adapter's child-click listener, so the screen using this adapter handles the action.
 */
package com.garsavel.merchantassistant.ui.adapter

import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.db.bean.TakeawayListBean
import com.garsavel.merchantassistant.util.ktExpand.buttonStatus
import com.library.base.base.BaseVHAdapter
import app.util.CommonUtils

class TakeAwayAdapter(mData: List<TakeawayListBean>) : BaseVHAdapter<TakeawayListBean>(R.layout.adp_takeaway, mData) {
    override fun convert(helper: BaseViewHolder, item: TakeawayListBean) {
        var tv_amount = ""
        helper.setText(R.id.tv_linkman, item.linkman + " " + item.contactTel)
        // With BaseViewHolder.setGone, true keeps the view visible and false removes it from the
        // layout, so the serial number appears only for XQ orders.
        if (item.isXQOrder) {
            helper.setGone(R.id.tvSerialNum, true)
        } else {
            helper.setGone(R.id.tvSerialNum, false)
        }
        helper.setText(R.id.tv_address, item.address)
        // XQ orders show their own wmName as the source; every other order shows the fixed
        // platform label.
        val orderSource = if (item.isXQOrder) item.wmName else "示例平台"
        helper.setText(R.id.tv_order_source, orderSource)
        helper.setText(R.id.tvSerialNum, "#${item.serialNumber}")
        helper.addOnClickListener(R.id.tv_operate)
        // Status code "4" adds a minus sign to the currency prefix, so an amount of 20 is shown as
        // "￥ -20".
        tv_amount =
            if (item.status.buttonStatus(
                    item.isXQOrder
                ) == "4"
            ) "￥ -" else "￥ "
        var tv_amount2 = ""
        if (item.isXQOrder) {
            tv_amount2 = if (item.amount.toDouble() > 0) item.amount else "全额退款"
        } else {
            // For other orders, a non-empty delivery fee is added to the amount; for example
            // "12.5" and "3" give 15.5, which formatOptionalTwoDecimals turns into the displayed
            // text.
            if (TextUtils.isEmpty(item.deliveryFee)) {
                tv_amount2 = item.amount
            } else {

                tv_amount2 =
                    CommonUtils.formatOptionalTwoDecimals(item.amount.toDouble() + item.deliveryFee.toDouble())
            }
        }
        // The full-refund label is shown on its own, without the currency prefix.
        if (tv_amount2 == "全额退款") {
            helper.setText(R.id.tv_amount, "全额退款")
        } else {
            helper.setText(R.id.tv_amount, tv_amount + tv_amount2)
        }

        // An empty deliveryDate is shown as the immediate-delivery label.
        val deliveryDate = if (item.deliveryDate.isEmpty()) "立即送达" else item.deliveryDate
        // deliveryMode "0" means pickup, and any other value is treated as delivery, here and in
        // tv_delivery_mode below.
        if ("0" == item.deliveryMode)
            helper.setText(R.id.tv_time, "自提时间：$deliveryDate")
        else
            helper.setText(R.id.tv_time, "送货时间：$deliveryDate")
        // The time line is shown for every order, even when the date is empty.
        helper.setGone(R.id.tv_time, true)
        if (CommonUtils.isNotBlank(item.memo)) {
            helper.setText(R.id.tv_remark, "备注：${item.memo}")
            helper.setGone(R.id.tv_remark, true)
        } else {
            // The text is cleared as well as hidden so a recycled row does not keep a previous
            // order's remark.
            helper.setText(R.id.tv_remark, "")
            helper.setGone(R.id.tv_remark, false)
        }
        helper.setText(R.id.tv_delivery_mode, if ("0" == item.deliveryMode) "自提" else "送货")

        // Codes 0, 1, 2 and 4 clear the status image, show the amount and put the source at the
        // top. Codes 3, 7, 8, 9 and 99 show a status image, hide the amount and operate button,
        // and move the source to the bottom.
        when (item.status.buttonStatus(item.isXQOrder)) {
            "0" -> {//未接单
                helper.setImageBitmap(R.id.iv_status, null)
                helper.setGone(R.id.tv_operate, true)
                helper.setText(R.id.tv_operate, "接单")
                val tv_order_source = helper.getView<TextView>(R.id.tv_order_source)
                tv_order_source.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                helper.setGone(R.id.tv_amount, true)
            }
            "1" -> {//待提货
                helper.setImageBitmap(R.id.iv_status, null)
                val tv_order_source = helper.getView<TextView>(R.id.tv_order_source)
                tv_order_source.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                helper.setGone(R.id.tv_amount, true)
                // A pending order shows the pickup label for pickup orders and the dispatch label
                // otherwise; in both cases the button stays visible.
                if ("0" == item.deliveryMode) {
                    helper.setGone(R.id.tv_operate, true)
                    helper.setText(R.id.tv_operate, "待提货")
                } else {
                    helper.setGone(R.id.tv_operate, true)
                    helper.setText(R.id.tv_operate, "配送")
                }
            }
            "2" -> {
                helper.setImageBitmap(R.id.iv_status, null)
                helper.setGone(R.id.tv_operate, true)
                helper.setText(R.id.tv_operate, "完成")
                val tv_order_source = helper.getView<TextView>(R.id.tv_order_source)
                tv_order_source.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                helper.setGone(R.id.tv_amount, true)
            }
            "3" -> {//商家取消
                helper.setImageResource(R.id.iv_status, R.mipmap.online_shangjiaquxiao)
                val tv_order_source = helper.getView<TextView>(R.id.tv_order_source)
                tv_order_source.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                helper.setGone(R.id.tv_amount, false)
                helper.setGone(R.id.tv_operate, false)
                helper.setText(R.id.tv_operate, "")
            }
            "4" -> {//退款中
                helper.setImageBitmap(R.id.iv_status, null)
                val tv_order_source = helper.getView<TextView>(R.id.tv_order_source)
                tv_order_source.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                // Refunding orders keep the amount visible, with the minus prefix set above, but
                // have no operate button.
                helper.setGone(R.id.tv_amount, true)
                helper.setGone(R.id.tv_operate, false)
                helper.setText(R.id.tv_operate, "")
            }
            "7", "8" -> {//用户取消
                helper.setImageResource(R.id.iv_status, R.mipmap.online_gukequxiao)
                val tv_order_source = helper.getView<TextView>(R.id.tv_order_source)
                tv_order_source.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                helper.setGone(R.id.tv_amount, false)
                helper.setGone(R.id.tv_operate, false)
                helper.setText(R.id.tv_operate, "")
            }
            "9" -> {//完成
                helper.setImageResource(R.id.iv_status, R.mipmap.online_yiwancheng)
                val tv_order_source = helper.getView<TextView>(R.id.tv_order_source)
                tv_order_source.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                helper.setGone(R.id.tv_amount, false)
                helper.setGone(R.id.tv_operate, false)
                helper.setText(R.id.tv_operate, "")
            }
            "99" -> {//已取消
                helper.setImageResource(R.id.iv_status, R.mipmap.online_cancel)
                val tv_order_source = helper.getView<TextView>(R.id.tv_order_source)
                tv_order_source.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                helper.setGone(R.id.tv_amount, false)
                helper.setGone(R.id.tv_operate, false)
                helper.setText(R.id.tv_operate, "")
            }
            else -> {
                // Unknown codes clear the image and hide the button, but leave tv_amount
                // visibility and source gravity as this holder last had them.
                helper.setImageBitmap(R.id.iv_status, null)
                helper.setGone(R.id.tv_operate, false)
                helper.setText(R.id.tv_operate, "")
            }
        }
    }
}
