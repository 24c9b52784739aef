/*
 * When the prompt dialog's OK is pressed, asks the view model to finish sorting with the row's
 * SheetNo, the order's PsSheetNo and GatherId.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

import com.garsavel.merchantassistant.ui.dialog.PromptDialog

internal class FinishSortOrderOkCallBack(private val activity: OrderPickingOrderDetailActivity) :
    PromptDialog.OkCallBack() {
    override fun btnOk() {
        activity.viewModel.finishSortOrder(activity.mSortOrderRow.SheetNo,activity.mSortOrder.PsSheetNo,activity.mSortOrderRow.GatherId)
    }
}
