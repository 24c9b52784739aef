/*
 * Dialog OK handler that requests a fresh box code of the given type for the activity's PsSheetNo.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

import com.garsavel.merchantassistant.ui.dialog.PromptDialog

class CheckMaxCodeOkCallBack(val activity: SortRecheckDetailActivity, val type: String) :
    PromptDialog.OkCallBack() {
    override fun btnOk() {
        activity.vModel.getBoxCode(activity.mSortOrder.PsSheetNo, type)
    }
}
