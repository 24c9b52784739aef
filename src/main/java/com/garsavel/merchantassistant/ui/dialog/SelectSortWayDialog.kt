/*
 * Offers sort orders in a bottom list: none ("0"), by storage location ("1", left out when
 * ErpVersionType.isYunJing() is true) and by category ("2"). Tapping a row dismisses the dialog
 * and passes that row's code and label pair to selectCallback. The close icon dismisses without a
 * callback.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.BaseListBottomDialog
import com.garsavel.merchantassistant.util.ktExpand.click

/**
 * 排序方式选择
 */
class SelectSortWayDialog(context: Context, private val curSelect: String, private val selectCallback: (Pair<String, String>) -> Unit) : BaseListBottomDialog(context) {

    override fun setTitle() = "排序方式"
    override fun setAdapter(rv: RecyclerView) {
        val list = ArrayList<Pair<String, String>>()
        list.add(Pair("0", "无"))
        if (!ErpVersionType.isYunJing()){
            list.add(Pair("1", "按货位"))
        }
        list.add(Pair("2", "按类别"))
        rv.adapter = object : BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.item_select_packing_timing, list) {
            override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
                // The check mark's visibility is tied to whether the row's code equals curSelect,
                // so a curSelect that matches no code marks no row.
                holder.setText(R.id.tv_packing_timing_name,item.second)
                    .setGone(R.id.iv_check,item.first == curSelect)

            }
        }.apply {
            setOnItemClickListener { _, _, position ->
                dismiss()
                selectCallback.invoke(list[position])
            }
        }

        binding.ivClose.click { dismiss() }
    }
}
