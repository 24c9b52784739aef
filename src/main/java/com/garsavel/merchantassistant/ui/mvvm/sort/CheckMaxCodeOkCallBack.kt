/*
 * When the prompt dialog's OK is pressed, requests a box code of the given type for the current
 * order's PsSheetNo.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

import com.garsavel.merchantassistant.ui.dialog.PromptDialog

internal class CheckMaxCodeOkCallBack(
    private val activity: OrderPickingOrderDetailActivity,
    private val type: String
) : PromptDialog.OkCallBack() {
    override fun btnOk() {
        activity.viewModel.getBoxCode(activity.mSortOrder.PsSheetNo, type)
    }
}
