/*
 * Runs when the batch prompt's OK button is pressed. For multiDelete it sends the selected items'
 * youPiItemId values for deletion. Any other batch type sends the selected goods with that type's
 * status code. Each request's callback then clears the batch selection.
 */
package com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall

import com.garsavel.merchantassistant.ui.dialog.PromptDialog

class BatchUpdateCallBack(
    private val batchType: WholesaleClassifyActivity.Companion.BatchType,
    private val activity: WholesaleClassifyActivity
) : PromptDialog.OkCallBack() {
    override fun btnOk() {
        if (batchType == WholesaleClassifyActivity.Companion.BatchType.multiDelete) {
            activity.vModel.delCategoryGoods(activity.batchSelectedGoods.map { it.youPiItemId }, { refreshAfterBatch(activity) })
        } else {
            // The target status code is stored on the activity before the update request starts.
            activity.modifyStatus = batchType.type
            activity.vModel.batchUpdateItemInfos(
                activity.batchSelectedGoods,
                batchType.type,
                { activity.applyBatchStatus(batchType) }
            )
        }
    }

    companion object
    {
        // After deletion, reload either the search results or the current item list
        private fun refreshAfterBatch(activity: WholesaleClassifyActivity): Unit {
            activity.clearBatch()
            if (activity.vBinding.rvSearchGoods.isShown) {
                activity.vModel.searchGoodsList()
            } else {
                activity.getItemList(0)
            }
        }


        // Copies the new status into each selected item locally, and only then clears the batch.
        private fun WholesaleClassifyActivity.applyBatchStatus(type: WholesaleClassifyActivity.Companion.BatchType) {
            batchSelectedGoods.forEach {
                it.Status = type.type
            }
            clearBatch()
        }

    }
}
