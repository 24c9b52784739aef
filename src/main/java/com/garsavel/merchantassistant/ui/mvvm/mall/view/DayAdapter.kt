/*
 * Shows each day string as a tappable cell and keeps its selected state in the caller-supplied
 * checkMap, not in the adapter. Selected days get the main colour as background. Tapping a cell
 * flips its map entry and redraws only that row.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.view

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R

class DayAdapter(
    list: ArrayList<String>,
    private val checkMap: HashMap<String, Boolean>,
    private val columnView: MallPromotionColumnView,
    i: Int
) : BaseQuickAdapter<String, BaseViewHolder>(i, list) {

    override fun convert(helper: BaseViewHolder, item: String) {
        // A day with no map entry counts as unselected. Because isChecked is read at bind time,
        // notifyItemChanged must rerun convert so that the next click sees the new state.
        val isChecked = checkMap[item] ?: false
        helper.getView<TextView>(R.id.tv_day).text = item
        if (isChecked) {
            helper.getView<TextView>(R.id.tv_day).setBackgroundColor(columnView.activity.resources.getColor(R.color.mainColor))
        } else {
            helper.getView<TextView>(R.id.tv_day).background = null
        }

        helper.getView<TextView>(R.id.tv_day).setOnClickListener {
            checkMap[item] = !isChecked
            notifyItemChanged(helper.layoutPosition)
        }
    }
}
