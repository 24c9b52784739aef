/*
 * Binds one delivery-in sheet per row: both branch names, sheet number, time, a 1-based row
 * number, and the total to two decimals. It also sets the original voucher number, a status icon
 * and amount visibility. The voucher field appears only when ErpVersionType.isYunFan(). In
 * portrait it also needs a non-blank voucher and gets a label. getDrawableRes chooses icon
 * resources by orientation.
 */
package com.garsavel.merchantassistant.ui.mvvm.deliveryIn

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.adapter.MasterAdapter
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper
import com.garsavel.merchantassistant.util.PriceNumberHelper
import app.config.CartPrefs

class DeliveryInItemAdapter : MasterAdapter<MasterBean, BaseViewHolder>(R.layout.adp_delivery_order, null) {
    override fun onConvert(helper: BaseViewHolder?, item: MasterBean?) {
        // Null rows are skipped and keep whatever the recycled view last showed.
        if (helper == null || item == null) return
        helper.setText(R.id.tv_out, item.branchNameDb)
            .setText(R.id.tv_in, item.branchName)
            .setText(R.id.tv_sheet_no, item.sheetNo)
            .setText(R.id.tv_time, item.operDate)
            .setText(R.id.tv_sheet_sort, (helper.layoutPosition + 1).toString())
            .setText(R.id.tv_amt, PriceNumberHelper.displayAmtScale2(item.totalAmt))
        // 原单号
        val voucherNo = item.voucherNo?.trim() ?: ""
        // A true CartPrefs.screenOrientation is treated as landscape, both here and in
        // getDrawableRes.
        val isLandscape = CartPrefs.screenOrientation
        if (isLandscape) {
            val show = ErpVersionType.isYunFan()
            // In landscape the field shows even for an empty voucher, with no label.
            helper.setGone(R.id.tv_voucher_no, show)
            if (show) helper.setText(R.id.tv_voucher_no, voucherNo)
        } else {
            // In portrait a blank voucher hides the field, so no bare label appears.
            val show = ErpVersionType.isYunFan() && voucherNo.isNotEmpty()
            helper.setGone(R.id.tv_voucher_no, show)
            if (show) helper.setText(R.id.tv_voucher_no, "原单号：$voucherNo")
        }
        // 单据状态
        val imgResId = getDrawableRes(item.orderStatus)
        // -1 means the status has no icon, so the image is cleared.
        if (imgResId != -1) helper.setImageResource(R.id.img, imgResId)
        else helper.getView<ImageView>(R.id.img).setImageDrawable(null)
        // 金额显示
        val showDeliveryPrice = DeliverySheetTypeHelper.showPrice(item.branchIdDb, true)
        // INVISIBLE keeps the amount's space, so rows stay aligned when prices are hidden.
        helper.getView<View>(R.id.tv_amt).visibility = if (showDeliveryPrice) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Landscape uses drawable resources and portrait uses mipmaps. Null or any other status
     * returns -1, and the caller clears the image for it.
     */
    private fun getDrawableRes(status: MasterBean.OrderStatus?): Int {
        return when (status) {
            MasterBean.OrderStatus.WEISHOUHUO -> if (CartPrefs.screenOrientation) R.drawable.order_pending_receipt else R.mipmap.daishouhuo
            MasterBean.OrderStatus.WEISHENHE -> if (CartPrefs.screenOrientation) R.drawable.order_unaudited else R.mipmap.weishenhe
            MasterBean.OrderStatus.YISHOUHUO -> if (CartPrefs.screenOrientation) R.drawable.order_fully_received else R.mipmap.yishouhuo
            else -> -1
        }
    }
}
