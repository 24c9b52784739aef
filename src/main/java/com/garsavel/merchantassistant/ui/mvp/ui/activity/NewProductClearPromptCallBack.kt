/*
 * Handles the confirm button of the clear prompt by emptying the editor's sub-number field and
 * focusing it. Cancel does nothing.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import com.garsavel.merchantassistant.ui.dialog.PromptDialog

class NewProductClearPromptCallBack : PromptDialog.CallBack {

    private var activity: NewProductEditorActivity? = null

    constructor(activity: NewProductEditorActivity?) {
        this.activity = activity
    }

    override fun btnOk() {
        activity!!.mBinding.layoutNewProductFirstPart.etItemSubNo.setText("")
        activity!!.mBinding.layoutNewProductFirstPart.etItemSubNo.requestFocus()
    }

    override fun btnCancel() {}

}
