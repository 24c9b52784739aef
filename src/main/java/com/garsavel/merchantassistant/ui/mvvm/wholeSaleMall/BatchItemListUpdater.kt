/*
 * Recomputes the activity's select-all flag by comparing the selected count with the list size,
 * then redraws the goods list and refreshes the batch icon and shelf button.
 */
package com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall

class BatchItemListUpdater(
    private val activity: WholesaleClassifyActivity,
    private val position: Int,
    private val adapter: WholesaleGoodsAdapter
) {
    operator fun invoke() {
        activity.isBatchAll =
            activity.batchSelectedGoods.size == activity.goodsAdapter.data.size
        // A position of -1 stands for a whole-list change, so every row redraws and a toast
        // appears when not all items ended up selected.
        if (position != -1) {
            adapter.notifyItemChanged(position)
        } else {
            if (!activity.isBatchAll) activity.showToast("部分商品状态为不可售")
            adapter.notifyDataSetChanged()
        }
        activity.updateBatchIv()
        activity.updateBtnShelf()
    }

}
