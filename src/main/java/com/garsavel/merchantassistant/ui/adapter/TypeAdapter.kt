/*
 * Lists price types by name and shows the check image only on the row whose priceType equals the
 * stored selection; when no selection is set, no row is marked.
 */
package com.garsavel.merchantassistant.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.request.GoodsPriceType

class TypeAdapter : BaseQuickAdapter<GoodsPriceType, BaseViewHolder>(R.layout.adp_branch_setting) {

    private var selectType: GoodsPriceType? = null

    /**
     * This only stores the selection; rows redraw after the caller notifies the adapter.
     */
    fun setSelectType(selectType: GoodsPriceType) {
        this.selectType = selectType
    }

    override fun convert(helper: BaseViewHolder, item: GoodsPriceType) {
        helper.setText(R.id.tv_name, item.priceTypeName)
        helper.setGone(R.id.tv_code, false)
        helper.setGone(R.id.image, this.selectType?.priceType == item.priceType)
    }

}
