/*
 * Turns a prompt dialog's OK press into a call of the given click handler, passing the stored
 * order button.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail

import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton

class WmsInventoryOkCallBack(private val click:(IOrderButton) -> Unit,private val button: IOrderButton) :PromptDialog.OkCallBack() {
    override fun btnOk() {
        click.invoke(button)
    }
}
