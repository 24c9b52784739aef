/*
 * Binds one packaging option per row: a spec line and a shelf button whose label and style follow
 * the item's status. Clicks on the button are registered as child clicks, so whatever listens on
 * this adapter handles them.
 */
package com.garsavel.merchantassistant.ui.adapter

import android.view.View
import android.widget.Button
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.response.OtherPackageRespItem
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.theme.ThemeUtil

class ItemPackageAdapter : BaseQuickAdapter<OtherPackageRespItem, BaseViewHolder>(R.layout.list_item_package) {

    override fun convert(helper: BaseViewHolder, item: OtherPackageRespItem) {
        helper.setText(R.id.item_spec, item.UnitNo)

        // UnitFactor must not be null here. A factor above 1 gives "1*" plus the factor, e.g. 12
        // gives "1*12". Otherwise ItemSize is shown, or an empty string when it is null.
        val itemSpeStr = if (item.UnitFactor!!.toDouble() > 1) {
            "1" + "*" + PriceNumberHelper.displayQty(item.UnitFactor)
        } else {
            if (null != item.ItemSize) {
                item.ItemSize
            } else {
                ""
            }
        }

        helper.setText(R.id.item_spec_name,"规格："+itemSpeStr)
        helper.setText(R.id.btn_on_shelf, if ("1" == item.status) "下架" else "上架")

        val btn = helper.getView<View>(R.id.btn_on_shelf) as Button
        helper.addOnClickListener(R.id.btn_on_shelf)
        // Status "1" gets the orange border and the 下架 label. Any other value, including null,
        // gets the blue background, the theme's main color and 上架.
        if ("1" == item.status) {
            btn.setBackgroundResource(R.drawable.shape_border_orange)
            btn.setTextColor(getKMColor(R.color.text_orange))
            btn.text = "下架"
        } else {
            btn.setBackgroundResource(R.drawable.shape_blue_bg)
            btn.setTextColor(this.mContext.getResources().getColor(ThemeUtil.getThemeCustomResId(mContext, R.attr.theme_main_color)))
            btn.text = "上架"
        }
    }
}
