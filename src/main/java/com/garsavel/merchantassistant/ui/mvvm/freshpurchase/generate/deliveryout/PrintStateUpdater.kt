/*
 * Records a print or share action for the activity, then refreshes the activity's print state.
 * execute builds a record from the activity's sheet and wave numbers and from the first print row,
 * inserts it through the activity's helper, and then updates the print state on the main thread.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout

import app.text.ComposeUtils

import com.garsavel.merchantassistant.db.bean.MarkDetail
import com.garsavel.merchantassistant.net.response.GetFreashPrBilPsorderResponse1DATA2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PrintStateUpdater(
    private val activity: GenerateDeliveryOutActivity,
    private val printData: List<GetFreashPrBilPsorderResponse1DATA2>,
    private val isShare: Boolean
) {
    suspend fun execute() {
        // printData must not be empty, or this throws; rows after the first are ignored.
        val markDetail = MarkDetail(
            ComposeUtils.concatStrings(activity.sheetNo, activity.waveNo),
            ComposeUtils.concatStrings(printData[0].BranchNo, printData[0].CustFlag),
            ""
        )
        markDetail.business = if (isShare) "采配清单商品分享" else "采配清单配送标签打印"
        // The insert callback ignores its argument and only redraws the whole list.
        activity.markDetailHelper.insertMarkDetail(markDetail) { _ ->
            notifyAdapter()
        }
        withContext(Dispatchers.Main) {
            activity.updatePrintState()
        }
    }

    fun notifyAdapter() {
        activity.adapter.notifyDataSetChanged()
    }
}
