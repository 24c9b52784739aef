/*
 * Bottom dialog that lists branches. It highlights the one matching curSelect and, on tap, passes
 * the tapped BranchInfo to selectCallback and dismisses itself. The nested Adapter renders rows,
 * and setAdapter wires the click.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.library.base.base.BaseVHAdapter

/**
 * 选择 仓库 弹框
 */
class SelectBranchListDialog(
    context: Context,
    private val curSelect: BranchInfo? = null,
    private val branchList: List<BranchInfo>,
    private val selectCallback: (BranchInfo) -> Unit
) : BaseListBottomDialog(context) {

    override fun setTitle(): String = "选择仓库"

    override fun setAdapter(rv: RecyclerView) {
        val adapter = Adapter(curSelect, branchList)
        adapter.setOnItemClickListener { _, _, position ->
            selectCallback(branchList[position])
            dismiss()
        }
        rv.adapter = adapter
    }

    class Adapter(
        private val curSelect: BranchInfo? = null,
        data: List<BranchInfo>
    ) : BaseVHAdapter<BranchInfo>(R.layout.item_stock_branch, data) {
        override fun convert(helper: BaseViewHolder, item: BranchInfo) {
            // Selection compares branchId values rather than object identity, so a different
            // BranchInfo instance with the same id still shows as selected.
            val isSelected = curSelect?.branchId == item.branchId
            helper.setText(R.id.tvLeft, item.branchName)
                .setGone(R.id.ivCheckBox, isSelected)
                .setTextColor(
                    R.id.tvLeft,
                    if (isSelected) R.color.mainColor.getKMColor() else R.color.main_text_color.getKMColor()
                )
        }
    }
}
