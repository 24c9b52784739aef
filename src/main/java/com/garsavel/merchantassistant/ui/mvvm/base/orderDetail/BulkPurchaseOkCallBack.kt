/*
 * Turns a PromptDialog OK press into a call to the order-button click handler, passing the button
 * the callback was built with.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail

import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton

/**
 * 采购确认确定按钮回调
 */
class BulkPurchaseOkCallBack(
    private val click: (IOrderButton) -> Unit,
    private val button: IOrderButton
) : PromptDialog.OkCallBack() {
    override fun btnOk() {
        // Passes the stored button, so the handler acts as if that button itself had been clicked.
        click.invoke(button)
    }
}
