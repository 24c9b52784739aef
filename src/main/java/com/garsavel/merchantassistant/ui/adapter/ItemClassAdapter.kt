/*
 * Binds class rows with a selected highlight and a count badge. On each bind, a parent class's
 * itemCount is recomputed as the sum of its direct subclasses' stored itemCount and written back
 * into the item.
 */
package com.garsavel.merchantassistant.ui.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.db.bean.ItemCls
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import com.library.base.base.BaseAdapter

class ItemClassAdapter(data: List<ItemCls>) :
    BaseAdapter<ItemCls, BaseViewHolder>(R.layout.item_wholesale_class_name_num, data) {
    /**
     * Setting this does not redraw any rows; the caller must notify the adapter.
     */
    var selectedClassPos: Int = 0

    override fun convert(helper: BaseViewHolder, item: ItemCls) {
        val textView = helper.getView<TextView>(R.id.tv_num)
        helper.setText(R.id.tv_class_name, item.itemClsName)
        if (this.selectedClassPos == helper.layoutPosition) {
            helper.setTextColor(
                R.id.tv_class_name,
                this.mContext.resources.getColor(
                    ThemeUtil.getThemeCustomResId(
                        this.mContext,
                        R.attr.theme_main_color
                    )
                )
            )
                .setBackgroundRes(R.id.tv_class_name, R.color.white)
        } else {
            helper.setTextColor(R.id.tv_class_name, this.mContext.resources.getColor(R.color.color_65))
                .setBackgroundRes(R.id.tv_class_name, R.color.line2_bg)
        }

        // 有子分类时，数量为子分类数量之和
        if (item.subItemCls != null && item.subItemCls.isNotEmpty()) {
            // The count is reset before summing so that repeated binds do not accumulate. With
            // subclasses of 3 and 5, the parent shows 8.
            item.itemCount = 0
            for (itemCls in item.subItemCls) {
                item.itemCount += itemCls.itemCount
            }
        }
        if (item.itemCount > 0) {
            textView.visibility = View.VISIBLE
            textView.text = item.itemCount.toString()
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the row when the count is zero
            // or less.
            textView.visibility = View.INVISIBLE
        }
    }
}
