/*
 * Handles a secondary prompt about a client's bill, identified by resp.SheetNo. Cancel does
 * nothing. OK opens ClientSettleActivity for that sheet. The secondary button asks the editor's
 * view model to reset the bill, using the current operator id.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import com.garsavel.merchantassistant.net.request.ClientBillCountResp
import com.garsavel.merchantassistant.net.request.ClientResetReq
import com.garsavel.merchantassistant.ui.dialog.PromptSecondaryDialog
import com.garsavel.merchantassistant.ui.mvvm.client_settle.ClientSettleActivity
import io.reactivex.exceptions.UserSession

/**
 * 客户结算页专属入口
 * */
internal class ClientEditorResetCallback(
    private val activity: ClientEditorActivity,
    private val resp: ClientBillCountResp
) : PromptSecondaryDialog.CallBack {

    override fun btnCancel() {
    }

    override fun btnOk() {

        // The sheet number goes in as a string extra and clientData as a serializable bundle
        // entry, both under fixed keys that the receiving screen must use.
        this.activity.startActivity(Intent().also {
            it.setClass(this.activity, ClientSettleActivity::class.java)
            val bundle = Bundle()
            it.putExtra("ClientPaySettleNo", this.resp.SheetNo)
            bundle.putSerializable("client_info_detail", this.activity.clientData)
            it.putExtras(bundle)
        })
    }

    override fun btnSecondaryClick() {
        this.activity.vModel.resetBill(ClientResetReq(UserSession.getOperId(), this.resp.SheetNo))
    }
}
