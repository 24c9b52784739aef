/*
 * Handles the buttons of a prompt dialog: cancel only clears the pending UI event, while OK closes
 * the page first and then clears it.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods

import com.garsavel.merchantassistant.ui.dialog.PromptDialog

class ShelvesOutGoodsDialogCallBack(
    private val vm: ShelvesOutGoodsViewModel
) : PromptDialog.CallBack {
    override fun btnCancel() {
        vm.resetUiEvent()
    }

    override fun btnOk() {
        vm.finishPage()
        vm.resetUiEvent()
    }
}
