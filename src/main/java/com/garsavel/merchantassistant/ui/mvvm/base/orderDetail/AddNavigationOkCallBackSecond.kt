/*
 * Bridges a PromptDialog to a handler: when the dialog calls btnOk, the stored IOrderButton is
 * handed to the click lambda unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail

import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton

class AddNavigationOkCallBackSecond(private val click: (IOrderButton) -> Unit, private val button: IOrderButton) : PromptDialog.OkCallBack() {
    override fun btnOk() {
        click.invoke(button)
    }
}
