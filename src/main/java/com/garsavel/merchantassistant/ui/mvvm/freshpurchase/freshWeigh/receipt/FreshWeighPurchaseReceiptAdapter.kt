/*
 * Binds receipt lines to list rows and keeps a single highlighted row. convert shows the ordered
 * and received quantities, and adds a piece count when one applies. Rows whose receive flag is "1"
 * are greyed out and cannot be swiped, edited or selected. setSelectedPos redraws the old and the
 * new position so that only one row stays highlighted.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.receipt

import android.graphics.Color
import app.util.CommonUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.round3Zero
import com.library.base.base.BaseVHAdapter

/**
 * 采购收货商品列表适配器（鲜采重量单）
 */
class FreshWeighPurchaseReceiptAdapter :
    BaseVHAdapter<FreshPurchaseReceiptResponse>(R.layout.item_fresh_weigh_purchase_receipt) {

    /**
     * Adapter position of the highlighted row, or -1 for none; convert compares it with
     * layoutPosition.
     */
    private var selectPos = NO_SELECTION

    /**
     * 设置选中项，同时刷新旧/新选中项
     * 对已收货的商品不允许设为选中
     */
    fun setSelectedPos(pos: Int) {
        // Out-of-range positions such as -1 skip the received check and still go through, which is
        // how the selection is cleared.
        if (pos >= 0 && pos < data.size) {
            val item = data[pos]!!
            if (isReceived(item)) return
        }

        val oldPos = selectPos
        if (oldPos == pos) return
        // The old row is redrawn to drop its highlight, and the new row is redrawn after selectPos
        // changes so that convert paints it.
        notifyItemChanged(oldPos)
        selectPos = pos
        notifyItemChanged(pos)
    }

    override fun convert(helper: BaseViewHolder, item: FreshPurchaseReceiptResponse) {
        val isReceived = isReceived(item)

        // Received rows register no child clicks for content, edit or delete.
        if (!isReceived) {
            helper.addOnClickListener(
                R.id.ll_content,
                R.id.tvEdit,
                R.id.tv_delete
            )
        }
        helper.setText(R.id.tv_name, item.itemName ?: "")  //商品名称
        helper.setText(R.id.tvGoodsMemo, "供应商：" + item.SupName)  //供应商
        helper.getView<SwipeMenuLayout?>(R.id.swipe_menu_layout)?.setSwipeEnable(
            !isReceived
        )

        // Pieces show only when openDoubleUnit() is true; for example qty "2.5", unit "kg" and pcs
        // "3" give "2.5kg，3件".
        val orderQtyText = formatQuantityText(
            qty = PriceNumberHelper.displayQty(item.OrderQty),
            unit = item.unitNo ?: "",
            pcs = if (item.openDoubleUnit()) item.OrderPcs.round3Zero() else null)  //待发
        helper.setText(R.id.tv_wait_delivery, orderQtyText)

        //实际收货
        val pcsNum = CommonUtils.parseDoubleSafe(item.Pcs)
        // The piece count is appended only when Pcs parses to a non-zero value, so a zero shows
        // the received quantity alone.
        val pcsText = item.receiveQty.round3Zero()
        val forRemark = formatQuantityText(
            qty = pcsText,
            unit = item.stockUnitNo ?: "",
            pcs = if (pcsNum != 0.0) item.Pcs.round3Zero() else null)

        helper.setText(R.id.tv_delivery, forRemark) //实收

        //已收货
        setupViewsState(helper, isReceived)
        setupTextColor(helper, isReceived)

        //设置选中颜色
        if (selectPos == helper.layoutPosition && !isReceived) {
            // Both branches set the background and the edit color so that recycled rows reset; a
            // received row stays white even if selectPos points to it.
            helper.itemView.setBackgroundColor(getKMColor(R.color.mainColor))
            helper.setTextColor(R.id.tvEdit, Color.WHITE)
        } else {
            helper.itemView.setBackgroundColor(Color.WHITE)
            helper.setTextColor(R.id.tvEdit, getKMColor(R.color.mainColor))
        }
    }

    /**
     * Null or any other value than the string "1" counts as not received.
     */
    private fun isReceived(item: FreshPurchaseReceiptResponse): Boolean {
        return "1" == item.receiveFlag
    }

    private fun setupViewsState(helper: BaseViewHolder, isReceived: Boolean) {
        // Only the edit button is disabled and dimmed to half opacity; swiping to delete is turned
        // off in convert.
        listOf(R.id.tvEdit).forEach { id ->
            helper.getView<View?>(id)?.apply {
                isEnabled = !isReceived
                alpha = if (isReceived) DISABLED_ALPHA else ENABLED_ALPHA
            }
        }


    }

    private fun setupTextColor(helper: BaseViewHolder, isReceived: Boolean) {
        // Every bind sets these colors, so recycled rows never keep the grey.
        listOf(
            R.id.tv_name,
            R.id.tv_wait_delivery,
            R.id.tv_delivery,
            R.id.tvGoodsMemo
        ).forEach { id ->
            helper.getView<TextView?>(id)?.apply {
                setTextColor(
                    getKMColor(if (isReceived) R.color.disable_text_color else R.color.main_text_color)
                )
            }
        }
    }

    /**
     * A null pcs gives quantity and unit only; otherwise a full-width comma, the count and 件
     * follow.
     */
    private fun formatQuantityText(qty: String?, unit: String, pcs: String?): String {
        val builder = StringBuilder().append(qty).append(unit)
        if (pcs != null) {
            builder.append("，").append(pcs).append("件")
        }
        return builder.toString()
    }

    companion object {
        private const val ENABLED_ALPHA = 1.0f
        private const val DISABLED_ALPHA = 0.5f
        private const val NO_SELECTION = -1
    }
}
