/*
 * Wires a PromptDialog OK press to a click handler: when btnOk runs, it passes the stored
 * IOrderButton to the lambda.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail

import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton

class AddNavigationOkCallBack(private val click: (IOrderButton) -> Unit, private val button: IOrderButton) : PromptDialog.OkCallBack() {
    override fun btnOk() {
        click.invoke(button)
    }
}
