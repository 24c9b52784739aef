/*
 * Runs the given callback when the prompt's OK is pressed; Cancel does nothing.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail

import com.garsavel.merchantassistant.ui.dialog.PromptDialog

class ReceiveQtyWarningCallBack(private val callback: () -> Unit) : PromptDialog.CallBack {

    override fun btnOk() {
        callback.invoke()
    }

    override fun btnCancel() {
    }
}
