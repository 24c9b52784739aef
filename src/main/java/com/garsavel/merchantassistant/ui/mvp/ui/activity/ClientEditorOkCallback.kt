/*
 * On confirm, sets showAddUser before simulating a tap on the top-right text, so that tap's click
 * handler already sees the flag.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import com.garsavel.merchantassistant.ui.dialog.PromptDialog

internal class ClientEditorOkCallback(
    private val activity: ClientEditorActivity
) : PromptDialog.OkCallBack() {

    override fun btnOk() {
        this.activity.showAddUser = true
        this.activity.vBinding.top.tvRightTx.performClick()

    }
}
