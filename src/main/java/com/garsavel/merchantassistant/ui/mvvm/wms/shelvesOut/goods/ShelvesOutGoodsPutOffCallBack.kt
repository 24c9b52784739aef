/*
 * Callback for the batch put-off prompt: OK starts vm.batchPutOff(), and cancel does nothing, not
 * even clearing the UI event.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods

import com.garsavel.merchantassistant.ui.dialog.PromptDialog

class ShelvesOutGoodsPutOffCallBack(
    private val vm: ShelvesOutGoodsViewModel
) : PromptDialog.CallBack {
    override fun btnCancel() {
    }

    override fun btnOk() {
        vm.batchPutOff()
    }
}
