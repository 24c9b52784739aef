/*
 * Scanner view that matches a scanned barcode against the goods still waiting to be picked.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.view.ScanGoodsView

class OrderPickingScanGoodsView(private val activity: OrderPickingOrderDetailActivity) :
    ScanGoodsView(activity) {
    override fun beforeSearch(barcode: String) {
        if (activity.mStatus == "2") {
            activity.showToast("拣货单已完成")
            return
        }
        // Treats adapter position 0 as the unpicked header. A scan is refused when the order
        // status is "2" or when that header has no goods.
        val adapter = activity.multiItemAdapter
        val header = adapter.getItem(0) as ItemHeader

        if (header.subItems.isNullOrEmpty()) {
            activity.showToast("所有商品已完成拣货")
            return
        }
        // pos indexes header.subItems. Expanding the header first places its goods right after it,
        // so pos 2 maps to adapter position 3. A miss, reported as -1, plays the activity's sound.
        activity.viewModel.searchBarcode(barcode, header.subItems) { pos, detailBean ->
            if (pos != -1) {
                activity.multiItemAdapter.expand(0)
                activity.onClickItem(pos + 1, true, header.subItems[pos], detailBean)
            } else {
                activity.mediaPlayer.start()
            }
        }
    }

    override fun onResult(detail: DetailBean) {
    }
}
