/*
 * Fetches stock info and the sowing detail list through api.sortService, passing empty strings for
 * any null argument. Every successful detail fetch replaces originalDataList with cloned items.
 * isEdited compares a current list against that snapshot, so it is only meaningful after
 * getSortSowingDetail has run.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.sowingGoods

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.bean.ItemStockInfoBean
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.request.ItemStockInfoReq
import com.garsavel.merchantassistant.net.service.SortService
import com.garsavel.merchantassistant.ui.mvvm.entity.PostSortSowingDetail
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderDetail

/**
 * desc   : 撒货页 vm
 */
class SowingGoodsViewModel(private val api: Api) : BaseViewModel() {

    /**
     * This list is empty until the first detail fetch, so before that isEdited is true for any
     * non-empty list.
     */
    private var originalDataList = listOf<SortOrderDetail>()

    suspend fun getItemStockInfo(
        branchId: String?,
        itemId: String?
    ): ItemStockInfoBean? {
        // If the service call returns null, this method returns null without calling
        // handlerResultValue.
        return api.sortService.getItemStock(
            req = ItemStockInfoReq(branchId ?: "", itemId ?: "")
        )?.handlerResultValue()
    }

    suspend fun getSortSowingDetail(
        sheetNo: String?,
        gatherId: String?,
        itemId: String?,
        itemSubNo: String?
    ): List<SortOrderDetail> {
        val commonRequest = CommonRequest(
            SortService.GetSortSowingDetail,
            PostSortSowingDetail(
                sheetNo ?: "",
                gatherId ?: "",
                itemId ?: "",
                itemSubNo ?: ""
            )
        )
        // The snapshot stores clone() results rather than the returned objects, because the
        // adapter writes fjQty into the returned items.
        return api.sortService.getSortSowingDetail(commonRequest.realUrl(), commonRequest)
            .handlerResult()
            .also { list ->
                originalDataList = list.map { it.clone() }
            }
    }

    /**
     * Returns true when some item's fjQty differs from the snapshot's at the same position; the
     * adapter keeps the fetched list's order.
     */
    fun isEdited(data: List<SortOrderDetail>): Boolean {
        // Only positions that exist in data are checked, so extra snapshot entries are ignored and
        // an empty list gives false. An index beyond the snapshot compares against null. Example:
        // snapshot fjQty values "1","2" against "1","3" returns true at index 1.
        data.forEachIndexed { index, item->
            if (originalDataList.getOrNull(index)?.fjQty != item.fjQty){
                return true
            }
        }
        return false
    }

}
