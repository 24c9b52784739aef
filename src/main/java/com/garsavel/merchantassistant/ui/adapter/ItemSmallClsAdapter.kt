/*
 * Shows item classes in a list where one row at a time is marked as selected. Setting selectPos
 * rebinds only the previously and newly selected rows. convert styles each row by comparing its
 * layout position with selectPos, and CartPrefs.screenOrientation picks between two styling
 * schemes.
 */
package com.garsavel.merchantassistant.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.db.bean.ItemCls
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import app.config.CartPrefs

class ItemSmallClsAdapter :
    BaseQuickAdapter<ItemCls, BaseViewHolder>(R.layout.small_class_item, emptyList()) {
    /**
     * -1 means no row is selected.
     */
    var selectPos = -1
        set(value) {
            val oldPos = field
            field = value
            // Only in-range positions are refreshed. -1, or an index that is stale after the data
            // shrank, is skipped rather than passed to notifyItemChanged.
            if (oldPos != -1 && oldPos < data.size) {
                notifyItemChanged(oldPos)
            }
            if (value != -1 && value < data.size) {
                notifyItemChanged(value)
            }
        }

    /**
     * Clears the highlight; the setter redraws the old row.
     */
    fun resetSelectPos() {
        selectPos = -1
    }

    override fun convert(helper: BaseViewHolder, item: ItemCls) {
        val textView = helper.getView<TextView>(R.id.tv_class)
        helper.setText(R.id.tv_class, item.itemClsName)
        val mViewIndicator = helper.getView<View>(R.id.v_indicator)
        if (selectPos == helper.layoutPosition) {
            // When CartPrefs.screenOrientation is true, selection is shown by the indicator view
            // and bold text. Otherwise only the text color marks it.
            if (CartPrefs.screenOrientation) {
                mViewIndicator.visibility = View.VISIBLE
                textView.getPaint().setFakeBoldText(true)
                textView.setTextColor(getKMColor(R.color.main_text_color))
            } else {
                val themeColor =
                    ThemeUtil.getCustomBackground(mContext, R.attr.theme_main_color) as Int
                helper.setTextColor(R.id.tv_class, themeColor)
            }
        } else {
            // Unselected rows undo the indicator and bold styling, because recycled views may
            // still carry them from an earlier selected binding.
            if (CartPrefs.screenOrientation) {
                helper.setBackgroundColor(
                    R.id.tv_class,
                    mContext.getResources().getColor(R.color.white)
                )
                mViewIndicator.visibility = View.GONE
                textView.getPaint().setFakeBoldText(false)
            } else {
                helper.setTextColor(R.id.tv_class, mContext.getResources().getColor(R.color.color_65))
            }
        }
    }
}
