/*
 * Binds each day string to a TextView, filling its background with mainColor when checkMap marks
 * that day true. Tapping a day flips its entry in the shared checkMap and rebinds only that row,
 * so the caller reads the selection straight from the map.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.view

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R

import java.util.ArrayList
import java.util.HashMap

class SelectProDateAdapter(
    list: ArrayList<String>,
    private val checkMap: HashMap<String, Boolean>,
    private val columnView: MallPromotionColumnView,
    layoutId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutId, list) {
    override fun convert(helper: BaseViewHolder, item: String) {
        // A day missing from the map counts as unchecked.
        val check = checkMap[item] ?: false
        val tvDay = helper.getView<TextView>(R.id.tv_day)
        tvDay.text = item
        if (check) {
            tvDay.setBackgroundColor(columnView.activity.resources.getColor(R.color.mainColor))
        } else {
            tvDay.background = null
        }
        helper.getView<View>(R.id.tv_day).setOnClickListener {
            // 切换选中状态
            checkMap[item] = !check
            notifyItemChanged(helper.layoutPosition)
        }
    }
}
