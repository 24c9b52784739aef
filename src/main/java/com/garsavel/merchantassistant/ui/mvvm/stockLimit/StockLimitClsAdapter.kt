/*
 * Lists item classes as rows with one selected position: that row is drawn in the theme's main
 * colour with a left border, and every other row in grey text on a plain background. setSelectPos
 * moves the highlight by redrawing only the old and new rows. resetSelectPos sets the index to 0
 * without any redraw, so the change appears only when rows are next bound.
 */
package com.garsavel.merchantassistant.ui.mvvm.stockLimit

import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.db.bean.ItemCls
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import com.library.base.base.BaseAdapter

/**
 * itemCls adapter
 */
class StockLimitClsAdapter :
    BaseAdapter<ItemCls, BaseViewHolder>(R.layout.cart_goods_class_item, emptyList()) {

    /**
     * Index into data of the highlighted row; it defaults to the first row.
     */
    private var selectPos: Int = 0

    fun resetSelectPos(){
        selectPos = 0
    }

    fun setSelectPos(value: Int) {
        val lastPos = selectPos
        selectPos = value
        // Both bounds checks skip positions past the end, e.g. after the list shrinks from 5 rows
        // to 3, an old selection of 4 is not notified.
        if (lastPos < data.size) {
            notifyItemChanged(lastPos)
        }
        if (selectPos < data.size) {
            notifyItemChanged(selectPos)
        }
    }

    override fun convert(helper: BaseViewHolder, item: ItemCls?) {
        helper.setText(R.id.tv_class_name, item?.itemClsName)

        // Compared with layoutPosition, so the highlight follows where the row sits at bind time.
        if (selectPos == helper.layoutPosition) {
            helper.setTextColor(R.id.tv_class_name, getKMColor(ThemeUtil.getThemeCustomResId(mContext, R.attr.theme_main_color)))
                .setBackgroundRes(R.id.tv_class_name, R.drawable.border_blue_left)
        } else {
            helper.setTextColor(R.id.tv_class_name, getKMColor(R.color.color_65))
                .setBackgroundRes(R.id.tv_class_name, R.color.line2_bg)
        }
    }
}
