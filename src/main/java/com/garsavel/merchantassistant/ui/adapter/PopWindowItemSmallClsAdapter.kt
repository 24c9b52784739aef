/*
 * Lists item classes in a popup. The selected row's text takes the theme's main color and every
 * other row uses color_65.
 */
package com.garsavel.merchantassistant.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.db.bean.ItemCls
import com.garsavel.merchantassistant.util.theme.ThemeUtil

class PopWindowItemSmallClsAdapter(data:List<ItemCls>)
    : BaseQuickAdapter<ItemCls, BaseViewHolder>(R.layout.popup_window_small_class_item,data) {

     var selectPos = -1
        set(value) {
            // Any change rebinds every row, so the old highlight clears without tracking its
            // position. -1 selects no row.
            field=value
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: ItemCls) {
        helper.setText(R.id.tv_class, item.itemClsName)

        if (selectPos==helper.layoutPosition){
            val themeColor = ThemeUtil.getCustomBackground(mContext, R.attr.theme_main_color) as Int
            helper.setTextColor(R.id.tv_class, themeColor)
        }else{
            helper.setTextColor(R.id.tv_class, mContext.getResources().getColor(R.color.color_65))
        }
    }

}
