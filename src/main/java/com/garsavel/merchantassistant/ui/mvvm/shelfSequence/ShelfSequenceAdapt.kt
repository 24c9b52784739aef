/*
 * Shows each shelf's number and order sequence in a list, and highlights rows whose ShelfNo
 * matches the selected value. Changing the selection redraws only the old and new selected rows,
 * unless the caller turns that off.
 */
package com.garsavel.merchantassistant.ui.mvvm.shelfSequence

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.response.ShelfOrderListResp
import com.garsavel.merchantassistant.util.ktExpand.getKMColor

class ShelfSequenceAdapt :
    BaseQuickAdapter<ShelfOrderListResp, BaseViewHolder>(R.layout.item_shelf_seq, mutableListOf()) {

    private var selected: String? = null

    fun setSelected(value: String?) {
        setSelected(value, true)
    }


    /**
     * The old row is looked up before selected is overwritten, because afterwards its ShelfNo can
     * no longer be found. With refreshItem false, no row is redrawn, so the caller must refresh
     * the list itself.
     */
    fun setSelected(value: String?, refreshItem: Boolean) {
        if (refreshItem) {
            var position = data.indexOfFirst { it.ShelfNo == selected }
            selected = value
            notifyItemChanged(position)
            val selectItem = value
            // A null or empty selection only clears the old highlight, so there is no second row
            // to redraw.
            if (selectItem == null || selectItem.isEmpty()) return
            position = data.indexOfFirst { it.ShelfNo == selectItem }
            notifyItemChanged(position)
        } else {
            selected = value
        }
    }

    override fun convert(helper: BaseViewHolder, item: ShelfOrderListResp) {
        // The colour is chosen on every bind, so a recycled view loses a stale highlight.
        val bgColor =
            if (item.ShelfNo == selected) R.color.select_text_bg_color else R.color.white
        helper.setBackgroundColor(R.id.ll_main, bgColor.getKMColor())
        helper.setText(R.id.tv_order_seq, item.OrderSeq)
        helper.setText(R.id.tv_shelfNo, item.ShelfNo)
    }
}
