/*
 * Binds each MasterBean to an adp_transfer_order row: branch names, sheet number, time, a 1-based
 * position, amount, voucher number and status image. CartPrefs.screenOrientation picks the voucher
 * text rule and the drawable set. ErpVersionType.isYunFan gates the voucher line, and isPriceGrant
 * gates the amount.
 */
package com.garsavel.merchantassistant.ui.mvvm.transferIn

import android.graphics.drawable.Drawable
import app.config.CartPrefs
import com.garsavel.merchantassistant.app.ErpVersionType
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.adapter.MasterAdapter
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.net.response.MasterBean.OrderStatus
import com.garsavel.merchantassistant.util.ktExpand.getKMDrawable

/**
 * isPriceGrant defaults to false, so an adapter built without it hides prices.
 */
class TransferInItemAdapter(private val isPriceGrant: Boolean = false) :
    MasterAdapter<MasterBean, BaseViewHolder>(R.layout.adp_transfer_order, null) {

    /**
     * Maps the three known statuses to images, and when screenOrientation is true WEIRUKU and
     * WEISHENHE share order_unaudited. Any other status, including null, yields null.
     */
    private fun getDrawableRes(status: OrderStatus?): Drawable? {
        return when (status) {
            OrderStatus.WEIRUKU -> {
                if (CartPrefs.screenOrientation) {
                    getKMDrawable(R.drawable.order_unaudited)
                } else {
                    getKMDrawable(R.mipmap.weiruku)
                }
            }

            OrderStatus.WEISHENHE -> {
                if (CartPrefs.screenOrientation) {
                    getKMDrawable(R.drawable.order_unaudited)
                } else {
                    getKMDrawable(R.mipmap.weishenhe)
                }
            }

            OrderStatus.YISHENHE -> {
                if (CartPrefs.screenOrientation) {
                    getKMDrawable(R.drawable.order_audited)
                } else {
                    getKMDrawable(R.mipmap.yishenhe)
                }
            }

            else -> null
        }
    }

    override fun onConvert(helper: BaseViewHolder?, item: MasterBean?) {
        if (item != null && helper != null) {
            // The sort label is layoutPosition plus one, so the first row shows 1.
            helper
                .setText(R.id.tv_out, item.branchNameDb)
                .setText(R.id.tv_in, item.branchName)
                .setText(R.id.tv_sheet_no, item.sheetNo)
                .setText(R.id.tv_time, item.operDate)
                .setText(R.id.tv_sheet_sort, "${helper.layoutPosition + 1}")
                .setText(R.id.tv_price, item.totalOrderAmt)
                .setVisible(R.id.tv_price, isPriceGrant)

            // A null voucher number becomes an empty string, so the checks below never see null.
            val voucherNo: String = item.voucherNo?.trim() ?: ""

            if (CartPrefs.screenOrientation) {
                val isYunfan = ErpVersionType.isYunFan()
                helper.setGone(R.id.tv_voucher_no, isYunfan)
                if (isYunfan) {
                    helper.setText(R.id.tv_voucher_no, voucherNo)
                }
            } else {
                // Here an empty voucher also hides the view, and a shown one gets the 原单号 prefix.
                // The other branch shows it unprefixed even when empty.
                val isYunfan = ErpVersionType.isYunFan() && voucherNo.isNotEmpty()
                helper.setGone(R.id.tv_voucher_no, isYunfan)
                if (isYunfan) {
                    helper.setText(R.id.tv_voucher_no, "原单号：$voucherNo")
                }
            }

            val drawable: Drawable? = getDrawableRes(item.orderStatus)
            // With a null drawable the image view is left as it was.
            if (drawable != null) {
                helper.setImageDrawable(R.id.img, drawable)
            }
        }
    }

}
