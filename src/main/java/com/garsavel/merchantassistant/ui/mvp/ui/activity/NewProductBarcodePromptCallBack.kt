/*
 * Handles the two buttons of the prompt shown for a scanned barcode. Cancel empties the sub-number
 * field and focuses it so another code can be entered, and OK looks the barcode up.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import com.garsavel.merchantassistant.ui.dialog.PromptDialog

class NewProductBarcodePromptCallBack : PromptDialog.CallBack {

    private var activity: NewProductEditorActivity

    private var barcode: String

    constructor(activity: NewProductEditorActivity, barcode: String) {
        this.activity = activity
        this.barcode = barcode
    }

    override fun btnCancel() {
        activity.mBinding.layoutNewProductFirstPart.etItemSubNo.setText("")
        activity.mBinding.layoutNewProductFirstPart.etItemSubNo.requestFocus()
    }

    override fun btnOk() {
        activity.searchItem(barcode)
    }

}
