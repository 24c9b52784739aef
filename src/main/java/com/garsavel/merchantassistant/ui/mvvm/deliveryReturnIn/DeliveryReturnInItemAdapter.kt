/*
 * Binds one MasterBean to each adp_delivery_order row: branch names, sheet number, date, a 1-based
 * row index and an amount formatted by PriceNumberHelper. The CartPrefs.screenOrientation flag and
 * ErpVersionType.isYunFan() together decide whether the voucher number view appears and whether it
 * gets a label. The same flag picks between the drawable and mipmap status icons.
 */
package com.garsavel.merchantassistant.ui.mvvm.deliveryReturnIn

import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.adapter.MasterAdapter
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper
import com.garsavel.merchantassistant.util.PriceNumberHelper
import app.config.CartPrefs

class DeliveryReturnInItemAdapter :
    MasterAdapter<MasterBean, BaseViewHolder>(
        R.layout.adp_delivery_order, null
    ) {

    override fun onConvert(helper: BaseViewHolder?, item: MasterBean?) {
        // A null holder or item binds nothing and leaves the row as it was.
        if (helper != null && item != null) {

            // The index is layoutPosition + 1, so the first row shows "1". The amount text is set
            // even when DeliverySheetTypeHelper.showPrice hides the view.
            helper.setText(R.id.tv_out, item.branchNameDb)
                .setText(R.id.tv_in, item.branchName)
                .setText(R.id.tv_sheet_no, item.sheetNo)
                .setText(R.id.tv_time, item.operDate)
                .setText(
                    R.id.tv_sheet_sort,
                    (helper.layoutPosition + 1).toString()
                )
                .setText(R.id.tv_amt, PriceNumberHelper.displayAmtScale2(item.totalAmt))
                .setVisible(
                    R.id.tv_amt,
                    DeliverySheetTypeHelper.showPrice(item.branchIdDb, true)
                )

            // A null voucher number becomes an empty string, so later checks only need to test for
            // emptiness.
            val voucherN = item.voucherNo?.trim() ?: ""

            // When the flag is true, YunFan shows the voucher view even when it is empty, and
            // without a prefix.
            if (CartPrefs.screenOrientation) {
                val visible = ErpVersionType.isYunFan()
                helper.setGone(R.id.tv_voucher_no, visible)
                if (visible) {
                    helper.setText(R.id.tv_voucher_no, voucherN)
                }
            } else {
                // Otherwise the view also needs a non-empty number, and its text gets a label
                // prefix.
                val visible = ErpVersionType.isYunFan() && !voucherN.isNullOrEmpty()
                helper.setGone(R.id.tv_voucher_no, visible)
                if (visible) {
                    helper.setText(R.id.tv_voucher_no, "原单号：$voucherN")
                }
            }

            // Each of the three statuses maps to one of two icons, chosen by the flag.
            val resid: Int? = when (item.orderStatus) {
                MasterBean.OrderStatus.WEISHENHE -> if (CartPrefs.screenOrientation) R.drawable.order_unaudited else R.mipmap.weishenhe

                MasterBean.OrderStatus.WEISHOUHUO -> if (CartPrefs.screenOrientation) R.drawable.order_pending_receipt else R.mipmap.daishouhuo

                MasterBean.OrderStatus.YISHOUHUO -> if (CartPrefs.screenOrientation) R.drawable.order_fully_received else R.mipmap.yishouhuo

                else -> null
            }

            // Other statuses clear the image, so a recycled row keeps no earlier icon.
            resid?.let { helper.setImageResource(R.id.img, resid) } ?: helper.setImageDrawable(R.id.img, null)
        }
    }
}
