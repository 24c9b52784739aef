/*
 * Binds each GoodsBean row of a fresh-purchase list to the item layout, showing quantities,
 * prices, price change and an optional cost. Rows are recycled, so each bind first resets text
 * colour and size on nine TextViews, and the per-field rules then recolour some of them.
 * showYPurchase decides whether the should-purchase column is shown. The mutable showCost,
 * together with an ERP version check, decides whether the cost column is shown.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GoodsBean
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.round2
import com.garsavel.merchantassistant.util.ktExpand.round2Zero
import com.library.base.base.BaseVHAdapter

class GoodsDetailListAdapter(
    private val showYPurchase: Boolean = true,
    var showCost: Boolean = false
) : BaseVHAdapter<GoodsBean>(R.layout.item_generate_fresh_purchase) {

    /**
     * 设置默认字体大小和颜色
     */
    private fun setDefaultTextSizeAndColor(helper: BaseViewHolder) {
        val view = listOf<TextView>(
            helper.getView(R.id.tvShouldPurchase),
            helper.getView(R.id.tvActualPurchase),
            helper.getView(R.id.tvActualReceipt),
            helper.getView(R.id.tvActualDelivery),
            helper.getView(R.id.tvUnitPrice),
            helper.getView(R.id.tvLastUnitPrice),
            helper.getView(R.id.tvPriceIncrease),
            helper.getView(R.id.tvTotalAmt),
            helper.getView(R.id.tvCost)
        )
        // Without this reset, a recycled row could keep the red or green colour set for an earlier
        // item.
        view.onEach {
            it.setTextColor(Color.parseColor("#31353C"))
            it.textSize = 16f
        }
    }

    override fun convert(helper: BaseViewHolder, item: GoodsBean) {
        setDefaultTextSizeAndColor(helper)

        helper.setText(
            R.id.tvShouldPurchase,
            PriceNumberHelper.displayQty(item.yPurchaseQty)
        ).setGone(R.id.tvShouldPurchase, showYPurchase)

        helper.setText(R.id.tvActualPurchase, PriceNumberHelper.displayQty(item.purchaseQty))

        // A row still waiting for receipt shows a red placeholder instead of its receive quantity.
        if (item.isWaitReceivedState()) {
            //待收货采购单
            helper.setText(R.id.tvActualReceipt, "未收")
                .setTextColor(R.id.tvActualReceipt, getKMColor(R.color.red))
        } else {
            helper.setText(
                R.id.tvActualReceipt,
                PriceNumberHelper.displayQty(item.receiveQty)
            )
        }
        // Only an exact 0.0 delivery counts as not delivered, so a tiny nonzero value still shows
        // its quantity.
        if (item.deliverQty == 0.0) {
            helper.setText(R.id.tvActualDelivery, "未配")
                .setTextColor(R.id.tvActualDelivery, getKMColor(R.color.red))
        } else {
            helper.setText(
                R.id.tvActualDelivery,
                PriceNumberHelper.displayQty(item.deliverQty)
            )
        }

        // With nothing received there is no actual price, so unit price and change both show a
        // dash, and the change is set back to grey.
        if (item.receiveQty == 0.0) {
            helper.setText(R.id.tvUnitPrice, "—")
            helper.setText(R.id.tvPriceIncrease, "—")
                .setTextColor(R.id.tvPriceIncrease, Color.parseColor("#64676D"))
        } else {
            helper.setText(R.id.tvUnitPrice, PriceNumberHelper.displayQty(item.ActuralPrice))
            helper.setText(R.id.tvPriceIncrease, item.PriceRateDesc.round2() + "%")
            // Bounds are exclusive: 12.5 turns red, -15 turns green, and exactly 10 or -10 stays
            // grey.
            if (item.PriceRateDesc > 10.0) {
                helper.setTextColor(R.id.tvPriceIncrease, getKMColor(R.color.red))
            } else if (item.PriceRateDesc < -10.0) {
                helper.setTextColor(R.id.tvPriceIncrease, getKMColor(R.color.color_19B959))
            } else {
                helper.setTextColor(R.id.tvPriceIncrease, Color.parseColor("#64676D"))
            }
        }

        helper.setText(
            R.id.tvLastUnitPrice,
            PriceNumberHelper.displayQty(item.LastActuralPrice)
        )
        helper.setText(R.id.tvTotalAmt, PriceNumberHelper.displayQty(item.SubAmt))

        // The cost column is shown only when the version check passes and showCost is true. A null
        // Expense is shown as "0".
        helper.setGone(R.id.tvCost, ErpVersionType.isZhiHaiJingOrYunJing() && showCost).setText(
            R.id.tvCost,
            item.Expense?.round2Zero() ?: "0"
        )
    }
}
