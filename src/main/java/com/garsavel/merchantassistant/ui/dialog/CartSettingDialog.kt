/*
 * Shows a bottom list dialog with three batch-listing choices keyed "0", "1" and "2", and marks
 * the one saved under SHOP_SETTING_TYPE, falling back to "0". A tap closes the dialog, saves the
 * tapped key and passes the pair and its index to the optional callback.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.BaseListBottomDialog
import com.garsavel.merchantassistant.util.ktExpand.click
import prefs.SpHelper

/**
 * 购物车设置
 */
class CartSettingDialog(
    activity: Activity, private val onSelected: ((Pair<String, String>, Int) -> Unit)? = null

) :
    BaseListBottomDialog(activity) {

    override fun setAdapter(rv: RecyclerView) {
        val list = listOf(
            Pair("0", "批量上架所有包装"),
            Pair("1", "批量上架最大规格"),
            Pair("2", "批量上架最小规格")
        )

        // Read once when the adapter is built, so the mark shows the choice saved when the dialog
        // opened.
        val curType =
            SpHelper.getInstance("").preferences.getString("SHOP_SETTING_TYPE", "0")
        val adapter = object : BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(
            R.layout.item_select_packing_timing,
            list) {
            override fun convert(helper: BaseViewHolder, item: Pair<String, String>) {
                // The check icon's visibility follows whether this row's key equals the saved key;
                // with "1" saved, only the second row matches.
                helper.setText(R.id.tv_packing_timing_name, item.second)
                    .setGone(R.id.iv_check, item.first == curType)
            }
        }
        adapter.setOnItemClickListener { adapter,
                                         view,
                                         position ->
            dismiss()
            // Saved before the callback runs, so a callback that reads SHOP_SETTING_TYPE sees the
            // new key.
            SpHelper.getInstance("").putString("SHOP_SETTING_TYPE", list[position].first)
            onSelected?.invoke(list[position], position)

        }
        rv.adapter = adapter
        binding.ivClose.click { dismiss() }
    }

    override fun setTitle(): String = "批量上架"
}
