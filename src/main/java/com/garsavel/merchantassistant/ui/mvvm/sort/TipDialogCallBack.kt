/*
 * PromptDialog OK callback that runs one lambda on OK and another on Cancel.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

import com.garsavel.merchantassistant.ui.dialog.PromptDialog

class TipDialogCallBack(private val callBack: () -> Unit, private val cancelCallBack: () -> Unit) : PromptDialog.OkCallBack() {
    override fun btnCancel() {
        cancelCallBack.invoke()
    }

    override fun btnOk() {
        callBack.invoke()
    }
}
