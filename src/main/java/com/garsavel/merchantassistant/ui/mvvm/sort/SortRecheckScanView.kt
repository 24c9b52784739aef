/*
 * Scanner view for the recheck screen. When the order's status is not "2", each barcode is
 * searched by the view model over the adapter's current rows. A hit in the group at position 0
 * opens it and runs the row through onClickItem as a scan. A hit in a later box only selects the
 * row, scrolls to it and plays a sound. No hit plays the other sound.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.view.ScanGoodsView

class SortRecheckScanView(private val sortActivity: SortRecheckDetailActivity) :
    ScanGoodsView(sortActivity) {

    companion object {
        /**
         * 处理条码搜索结果
         *  @param headerIndex Header位置
         *  @param itemIndex item位置
         *  @param rcQty 复核数量
         */
        fun handleSearchResult(
            activity: SortRecheckDetailActivity,
            headerIndex: Int,
            itemIndex: Int,
            rcQty: Double
        ) {

            //命中第一个Header时展开并选中
            if (headerIndex == 0 && itemIndex != -1) {
                //展开Header
                (activity.multiItemAdapter.getItem(headerIndex) as? SortRecheckDetailActivity.ItemHeader)?.let {
                    activity.multiItemAdapter.expand(headerIndex)
                    val data = it.subItems[itemIndex]
                    // itemIndex + 1 is the row's adapter position, because the header sits at 0
                    // and its children follow it once expanded.
                    activity.onClickItem(itemIndex + 1, true, data, rcQty)
                }
            } else {
                if (itemIndex != -1) {
                    activity.scrollToPosition(headerIndex, itemIndex)
                    activity.playMp3(1)
                } else {
                    activity.playMp3(0)
                }
            }
        }
    }

    override fun onResult(detail: DetailBean) {}

    override fun beforeSearch(barcode: String) {
        if (sortActivity.mStatus == "2") {
            sortActivity.showToast("复核单已完成")
        } else {
            sortActivity.vModel.recheckSearchBarcode(
                barcode,
                sortActivity.multiItemAdapter.data
            ) { headerIndex, itemIndex, rcQty ->
                handleSearchResult(sortActivity, headerIndex, itemIndex, rcQty)
            }
        }
    }
}
