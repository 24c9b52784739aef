/*
 * Adapts the SaleSaleDialog button callbacks to two lambdas: OK passes the chosen DetailBean to
 * confirm, and Cancel calls cancel with no argument.
 */
package com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder

import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.dialog.SaleSaleDialog

internal class ItemDialogCallback(
    private val confirm: (DetailBean) -> Unit,
    private val cancel: () -> Unit
) : SaleSaleDialog.CallBack {

    override fun btnCancel() {
        cancel()
    }

    override fun btnOk(targetDetail: DetailBean) {
        confirm(targetDetail)
    }
}
