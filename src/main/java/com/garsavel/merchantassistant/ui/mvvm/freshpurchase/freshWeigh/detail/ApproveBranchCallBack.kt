/*
 * Passes the OK button of a PromptDialog on to the detail activity's approveBranch method.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail

import com.garsavel.merchantassistant.ui.dialog.PromptDialog

class ApproveBranchCallBack(private val activity: FreshWeighPurchaseDetailActivity) : PromptDialog.OkCallBack() {
    override fun btnOk() {
        activity.approveBranch()
    }
}
