/*
 * Lists second-level class names. The row whose layoutPosition equals selectedSubClassPos is drawn
 * in the theme's main color, and the others in color_65. A count is shown only when itemCount is
 * positive.
 */
package com.garsavel.merchantassistant.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.db.bean.ItemCls
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import com.library.base.base.BaseAdapter

/**
 * @fun 二级分类适配器
 */
class SubItemClassAdapter :
    BaseAdapter<ItemCls, BaseViewHolder>(R.layout.item_wholesale_sub_class_name) {
    /**
     * Changing this index does not redraw anything by itself; the caller must refresh the rows.
     * The default 0 highlights the first row.
     */
    var selectedSubClassPos = 0

    override fun convert(helper: BaseViewHolder, item: ItemCls) {
        val tvSubClassName = helper.getView<TextView>(R.id.tv_class_name)
        val tvCount = helper.getView<TextView>(R.id.tv_num)
        tvSubClassName.text = item.itemClsName
        if (helper.layoutPosition == selectedSubClassPos) tvSubClassName.setTextColor(
            ThemeUtil.getThemeCustomResId(
                mContext,
                R.attr.theme_main_color
            ).getKMColor()
        )
        else tvSubClassName.setTextColor(R.color.color_65.getKMColor())
        // INVISIBLE rather than GONE keeps the count's space in the layout for zero counts.
        if (item.itemCount > 0) {
            tvCount.visibility = View.VISIBLE
            tvCount.text = item.itemCount.toString()
        } else tvCount.visibility = View.INVISIBLE
    }
}
