/*
 * Prompt-dialog callback where confirming asks the view model to delete the specification at index
 * for the item, and cancelling does nothing.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty

import com.garsavel.merchantassistant.net.request.GetPriceMarkupGoodsListResponse
import com.garsavel.merchantassistant.net.request.GetProductSpecificationData
import com.garsavel.merchantassistant.ui.dialog.PromptDialog

class DeleteSpecificationCallback(
    val viewModel: PurchaseGoodsPropertyViewModel?,
    val itemModel: GetPriceMarkupGoodsListResponse?,
    private val specificationList: List<GetProductSpecificationData>,
    val index: Int
) : PromptDialog.OkCallBack() {
    override fun btnOk() {
        // index is used only when OK is pressed and must still be in range of specificationList,
        // or the lookup throws.
        viewModel?.delProductSpecification(
            itemId = itemModel?.ItemId,
            psSpecNo = specificationList[index].PsSpecNo
        ) {}
    }

    override fun btnCancel() {
    }

}
