/*
 * Renders a sectioned list of promotion/sheet types with header rows and item rows, where each
 * item shows its name and description. Taps on an item's container are reported through the
 * adapter's child-click listener. The first header hides its divider line.
 */
package com.garsavel.merchantassistant.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.bean.PromotionTypeSection

/**
 *Description: 选择单据类型Adapter
 */
class SheetTypeAdapter(layoutResId: Int, sectionHeadResId: Int, data: MutableList<PromotionTypeSection>) :
        BaseSectionQuickAdapter<PromotionTypeSection, BaseViewHolder>(layoutResId, sectionHeadResId, data) {
    public override fun convert(helper: BaseViewHolder, item: PromotionTypeSection) {
        //促销单类型，促销描述
        helper.setText(R.id.img_coupon_type, item.t.promotionName)
        helper.setText(R.id.tv_desc, item.t.promotionDesc)
        // Trimmed names shorter than 7 characters use 15sp, longer ones use 13sp, so long names
        // fit the type badge.
        if(item.t.promotionName.trim().length < 7){
            helper.getView<TextView>(R.id.img_coupon_type).textSize =15f
        }else{
            helper.getView<TextView>(R.id.img_coupon_type).textSize =13f

        }
        helper.addOnClickListener(R.id.cl_item)

    }

    /**
     * Only the header at position 0 of the data list has its divider hidden. Other headers leave
     * the divider as the layout defines it.
     */
    public override fun convertHead(helper: BaseViewHolder, item: PromotionTypeSection) {
        // 此方法是渲染header，item.t为bean中的 t
        if (data.indexOf(item) == 0) {
            helper.setGone(R.id.divider, false)
        }
        helper.setText(R.id.tv_title, item.header)
    }

}
