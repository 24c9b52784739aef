/*
 * Lists delivery-centre branches as "branchNo  branchName" rows and keeps one selected row. Each
 * row's check view visibility is tied to whether its position equals selectPos, so a selection
 * change only shows on rows that get rebound.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp

class DeliveryCenterAdapter(
    layoutResId: Int,
    data: List<GetFreashPrBillPsBranchResp>
) :
    BaseQuickAdapter<GetFreashPrBillPsBranchResp, BaseViewHolder>(
        layoutResId, data
    ) {

    var selectPos = -1
        private set

    /**
     * Rebinds just the old and new rows. Passing the current position does nothing.
     */
    fun updateSelectPos(position: Int) {
        if (selectPos != position) {
            notifyItemChanged(selectPos)
            selectPos = position
            notifyItemChanged(selectPos)
        }
    }

    public override fun convert(helper: BaseViewHolder, item: GetFreashPrBillPsBranchResp) {
        helper.setText(R.id.tv_name, item.branchNo + "  " + item.branchName)
            .setGone(R.id.iv_select, selectPos == helper.layoutPosition)
    }
}
