/*
 * Binds each GoodsBean to a title row, showing its name after erpTrim in a fixed dark colour and
 * choosing the font size from the name's length.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GoodsBean
import com.garsavel.merchantassistant.util.ktExpand.erpTrim
import com.library.base.base.BaseVHAdapter
import app.util.CommonUtils

class GoodsNameListAdapter : BaseVHAdapter<GoodsBean>(R.layout.item_generate_fresh_purchase_title){


    override fun convert(helper: BaseViewHolder, item: GoodsBean) {
        helper.getView<TextView>(R.id.tvTitle)?.let{
            it.text = item.itemName?.erpTrim()
            it.setTextColor(Color.parseColor("#31353C"))
            // long names get a smaller font
            it.textSize = when {
                // The length is measured on the raw itemName, not the erpTrim result. So a
                // six-character name gets 13sp and a five-character one gets 16sp.
                CommonUtils.isNotBlank(item.itemName) && item.itemName!!.length > 5  -> 13f
                else -> 16f
            }
        }
    }
}
