/*
 * Deletes the good at index from the view model when the prompt's OK button is pressed.
 */
package com.garsavel.merchantassistant.ui.mvvm.sale

import com.garsavel.merchantassistant.ui.dialog.PromptDialog

class SalePromoteScreenDeleteCallback(
    private val vm: SalePromoteViewModel, private val index: Int
) : PromptDialog.OkCallBack() {

    override fun btnOk() {
        // Index is resolved when OK is pressed, so it must still be in range of goodItems at that
        // moment.
        val item = vm.goodItems[index]
        vm.deleteItem(item)
    }
}
