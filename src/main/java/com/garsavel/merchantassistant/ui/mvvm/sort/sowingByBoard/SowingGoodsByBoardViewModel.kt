/*
 * Loads sowing detail rows for a sheet, lets the screen delete a board from a row list and reports
 * whether the rows differ from what was loaded. getSortSowingDetail stores grouped clones of the
 * loaded rows in originalDataMap, and isEdited compares against that snapshot, so the load must
 * run first. The other calls query board status and item stock.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.sowingByBoard

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.bean.ItemStockInfoBean
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.ktExt.handlerSingleDataResult
import com.garsavel.merchantassistant.net.request.ItemStockInfoReq
import com.garsavel.merchantassistant.net.response.CardBoardInfo
import com.garsavel.merchantassistant.net.service.DeliverCarService
import com.garsavel.merchantassistant.net.service.SortService
import com.garsavel.merchantassistant.ui.mvvm.entity.CardBoardStatus
import com.garsavel.merchantassistant.ui.mvvm.entity.PostSortSowingDetail
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderDetail

class SowingGoodsByBoardViewModel(private val api: Api) : BaseViewModel() {

    /**
     * Cloned rows from the last load, keyed by branchId with null mapped to the empty string;
     * empty until getSortSowingDetail runs, so isEdited then reports any non-empty list as edited.
     */
    var originalDataMap = mapOf<String, List<SortOrderDetail>>()
        private set

    suspend fun checkDeliverCardBoardStatus(cardBoardNo: String?, branchId: String?): Boolean {
        val request =
            CommonRequest("ma_pr_get_DeliverCar_CardBoardStatus", CardBoardInfo(cardBoardNo.orEmpty(), branchId))
        val service = DeliverCarService.create()
        val result: CardBoardStatus =
            service.checkDeliverCardBoardStatus(request.realUrl(), request).handlerSingleDataResult()
        // Only a Status of exactly "1" gives true.
        return result.Status == "1"
    }

    fun delItemBoard(
        data: MutableList<SortOrderDetail>,
        delItem: SortOrderDetail
    ): MutableList<SortOrderDetail> {
        // If no row has the deleted board number, the list is returned untouched.
        val source = data.firstOrNull {
            it.cardBoardNo == delItem.cardBoardNo
        } ?: return data
        val index = data.indexOf(source)

        val dataList = data.filter {
            !it.flowId.isNullOrEmpty()
        }
        // With two or more flowed rows the whole row object is removed; if it was the first, rows
        // lacking a flowId inherit the second row's flowId as oldFlowId.
        if (dataList.size > 1) {
            if (index == 0) {
                data.forEach {
                    if (it.flowId.isNullOrEmpty()) {
                        it.oldFlowId = data[1].flowId
                    }
                }
            }
            data.removeAt(index)
        } else {
            //前移
            for (i in index until data.size - 1) {
                data[i].cardBoardNo = data[i + 1].cardBoardNo
                data[i].fjQty = data[i + 1].fjQty
            }
            data.removeAt(data.size - 1)
        }
        return data
    }

    suspend fun getItemStockInfo(branchId: String?, itemId: String?): ItemStockInfoBean {
        val result =
            api.sortService.getItemStock(req = ItemStockInfoReq(branchId ?: "", itemId ?: ""))
        return result!!.handlerResultValue()
    }

    suspend fun getSortSowingDetail(
        sheetNo: String?,
        gatherId: String?,
        itemId: String?,
        itemSubNo: String?
    ): List<SortOrderDetail> {
        val request = CommonRequest(
            SortService.GetSortSowingDetail, PostSortSowingDetail(
                sheetNo ?: "", gatherId ?: "", itemId?.trim() ?: "",
                itemSubNo?.trim() ?: ""
            )
        )
        val result: List<SortOrderDetail> =
            api.sortService.getSortSowingByBoardDetail(request.realUrl(), request).handlerResult()

        // The snapshot keeps clone() results while the caller gets the original list to edit.
        val copyList = result.map {
            it.clone()
        }
        val map =
            copyList.groupBy {
                it.branchId ?: ""
            }
        originalDataMap = map
        return result
    }

    fun isEdited(data: List<SortOrderDetail>): Boolean {
        //判断与原数据是否不一致
        val map =
            data.groupBy {
                it.branchId
            }
        map.entries.forEach { entry ->
            val list = entry.value
            // A branch missing from the snapshot counts as edited.
            val originalList = originalDataMap[entry.key]
            if (originalList == null) {
                return true
            }
            if (originalList.size != list.size) {
                return true
            }
            // Rows match on cardBoardNo and fjQty only, regardless of order; e.g. original
            // [A:2,B:3] against [A:2,B:4] finds no B:4, so it returns true.
            for (item in list) {
                var found = false
                for (original in originalList) {
                    if (original.cardBoardNo == item.cardBoardNo && original.fjQty == item.fjQty) {
                        found = true
                        break
                    }
                }
                if (!found) {
                    return true
                }
            }
        }

        return false
    }

}
