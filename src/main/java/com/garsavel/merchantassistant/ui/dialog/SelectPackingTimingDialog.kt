/*
 * Bottom list offering three packing-timing choices with codes 0 to 2, which dismisses itself and
 * then reports the tapped code through selectCallback.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.BaseListBottomDialog
import com.garsavel.merchantassistant.util.ktExpand.click

class SelectPackingTimingDialog(context: Context, private val curSelect: Int, private val selectCallback: (Int) -> Unit) : BaseListBottomDialog(
    context) {
    override fun setAdapter(rv: RecyclerView) {
        val list = listOf(0 to "不装箱", 1 to "拣货时装箱", 2 to "复核时装箱")
        val adapter1 = object : BaseQuickAdapter<Pair<Int, String>, BaseViewHolder>(R.layout.item_select_packing_timing, list) {
            override fun convert(helper: BaseViewHolder, item: Pair<Int, String>) {
                // The check icon's visibility follows whether this row's code equals curSelect,
                // which marks the current choice.
                helper.setText(R.id.tv_packing_timing_name, item.second)
                    .setGone(R.id.iv_check, item.first == curSelect)
            }
        }
        // Passes the pair's code rather than its label, so callers receive 0, 1 or 2.
        adapter1.setOnItemClickListener { _, _, position ->
            dismiss()
            selectCallback.invoke(list[position].first)
        }
        rv.adapter = adapter1
        // Closing through the icon dismisses without calling selectCallback.
        binding.ivClose.click { dismiss() }
    }

    override fun setTitle(): String {
        return "装箱"
    }
}
