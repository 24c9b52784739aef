/*
 * Shows a titled bottom list built from an ordered map, marks the entry whose key equals
 * currentTitle, and on tap hands that entry's value to selectCallback and closes. setAdapter
 * splits the map into parallel key and value lists, gives the keys to the adapter, and maps the
 * tapped position back into the values.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.util.ktExpand.getKMColor

class ItemBottomDialog<T>(
    context: Context,
    private val title: String,
    private val map: Map<String, T>,  // <标题，数据>, 顺序也是.下面列表展示的顺序
    private val currentTitle: String?,
    private val selectCallback: (T) -> Unit
) : BaseListBottomDialog(context) {

    /**
     * Index i here and in mData belong to the same map entry, because both lists are appended in
     * one loop.
     */
    private val mTitle = ArrayList<String>()
    private val mData = ArrayList<T>()

    override fun setTitle(): String = title

    override fun setAdapter(rv: RecyclerView) {
        for ((key, value) in map) {
            mTitle.add(key)
            mData.add(value)
        }

        val adapter =
            object :
                BaseQuickAdapter<String, BaseViewHolder>(
                    R.layout.item_fresh_purchase_delivery_center,
                    mTitle) {
                override fun convert(helper: BaseViewHolder, item: String?) {
                    // Rows are matched to currentTitle by string equality, so a null currentTitle
                    // marks no non-null row.
                    val isSelected = currentTitle == item
                    helper.setText(R.id.tvLeft, item)
                        .setGone(R.id.ivCheckBox, isSelected)
                        .setTextColor(
                            R.id.tvLeft,
                            if (isSelected) R.color.mainColor.getKMColor() else R.color.main_text_color.getKMColor()
                        )
                }
            }
        rv.setHasFixedSize(true)
        // The tapped position indexes mData directly, which relies on mTitle and mData staying
        // aligned.
        adapter.setOnItemClickListener { _, _, position ->
            selectCallback(mData[position])
            dismiss()
        }
        rv.adapter = adapter
    }
}
