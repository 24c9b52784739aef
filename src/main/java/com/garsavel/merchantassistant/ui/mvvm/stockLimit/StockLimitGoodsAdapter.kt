/*
 * Binds stock-limit rows showing the item name and its upper and lower limits, highlighting at
 * most one selected row. selectPos stores the highlighted position, and convert compares each
 * holder's layout position with it. setPos repaints only the previous and new rows.
 */
package com.garsavel.merchantassistant.ui.mvvm.stockLimit

import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.util.ktExpand.round2Zero
import com.garsavel.merchantassistant.util.ktExpand.round3Zero
import com.library.base.base.BaseAdapter

class StockLimitGoodsAdapter : BaseAdapter<StockLimitData.StockListListResp, BaseViewHolder>(R.layout.item_stock_limit, emptyList()) {

    /**
     * Read once when the adapter is constructed, so every row bound by this instance uses the same
     * rounding.
     */
    private val isYunfan = ErpVersionType.isYunFan()

    /**
     * Uses round3Zero for YunFan and round2Zero otherwise, for both the upper and the lower limit.
     */
    private fun String?.format() = if(isYunfan) round3Zero() else round2Zero()

    // 当前选中的商品的 position
    var selectPos = -1

    // 重置选中
    fun resetPos() {
        // Clears the selection without notifying, so an already drawn highlight stays until that
        // row is rebound.
        selectPos = -1
    }

    // 点击选中事件
    fun setPos(pos: Int) {
        // Each position is notified only if it is not -1 and below data.size, so an index left
        // over after the list shrinks is skipped.
        var oldPos = selectPos
        selectPos = pos
        // -1 时不显示背景
        if (oldPos != -1 && oldPos < data.size) {
            notifyItemChanged(oldPos)
        }
        if (pos != -1 && pos < data.size) {
            notifyItemChanged(pos)
        }
    }

    override fun convert(helper: BaseViewHolder, item: StockLimitData.StockListListResp) {
        if (selectPos == helper.layoutPosition) {
            helper.setBackgroundRes(R.id.cl_layout, R.color.item_select_bg)
        } else {
            helper.setBackgroundRes(R.id.cl_layout, R.drawable.selector_chart_detail_order_list_item_click)
        }
        helper.setText(R.id.goodsName, item.ItemName)
            .setText(R.id.tv_stock_limit, "库存上限" + item.MaxQty.format())
            .setText(R.id.tv_stock_floor, "库存下限" + item.MinQty.format())
    }

}
