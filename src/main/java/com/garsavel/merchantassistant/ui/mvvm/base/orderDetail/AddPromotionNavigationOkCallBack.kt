/*
 * Connects a PromptDialog confirmation to a click handler: its btnOk override invokes the lambda
 * with the IOrderButton captured at construction.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail

import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton

class AddPromotionNavigationOkCallBack(private val click: (IOrderButton) -> Unit,private val button: IOrderButton) : PromptDialog.OkCallBack(){
    override fun btnOk() {
        click.invoke(button)
    }

}
