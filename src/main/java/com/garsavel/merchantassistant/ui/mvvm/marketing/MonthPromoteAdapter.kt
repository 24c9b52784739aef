/*
 * Binds day labels into a list where tapping a label toggles its entry in a shared check map. The
 * chosen label is painted in the theme's main colour. Each tap writes the inverted state and
 * rebinds that row, so the view always reflects the map.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.util.theme.ThemeUtil

class MonthPromoteAdapter constructor(
    data: MutableList<String>,
    private val checkMap: MutableMap<String, Boolean>,
    private var columnView: PromotionColumnView,
    layoutId: Int
) :
    BaseQuickAdapter<String, BaseViewHolder>(
        layoutId, data
    ) {
    companion object {
        @JvmStatic
        fun toggleCheck(checkMap: MutableMap<String, Boolean>, item: String, isChecked: Boolean, adapter: MonthPromoteAdapter, helper: BaseViewHolder, v: View) {
            // Stores the opposite of the state captured when the row was bound. The rebind that
            // follows sets a new listener with the current state, so repeated taps alternate.
            checkMap[item] = !isChecked
            adapter.notifyItemChanged(helper.layoutPosition)
        }
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        // Items missing from the map count as unchecked.
        val isChecked = checkMap[item] == true
        helper.getView<TextView>(R.id.tv_day).apply {
            text = item
            val checkList = checkMap
            if (isChecked) {
                // The theme's main colour is looked up through the column view's activity.
                val colorAccent = ThemeUtil.getCustomBackground(columnView.activity, R.attr.theme_main_color) as Int
                setBackgroundColor(colorAccent)
            } else {
                background = null
            }
            setOnClickListener { v -> toggleCheck(checkList, item, isChecked, this@MonthPromoteAdapter, helper, v) }
        }
    }
}
