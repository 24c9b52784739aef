/*
 * Fetches batch sheets and deletes them through InventoryRepository. It also classifies each
 * fetched bean by approveFlag, writing orderStatus and title into the beans themselves, and
 * returns per-tab counts.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.inventory.InventoryMasterBean
import com.garsavel.merchantassistant.net.request.OrderMasterReq
import com.garsavel.merchantassistant.net.response.MasterBean

class InventoryBatchListPresenter(private val repository: InventoryRepository) :
    BaseViewModel() {

    fun getOrderData(request: OrderMasterReq) = repository.getBatchList(request)

    /**
     * Flags "9" become SHIXIAO and are counted only in QUANBU. Flag "1" becomes YISHENHE, and any
     * other value, including null, becomes WEISHENHE. For flags "1", "0", "9" the result is QUANBU
     * 3, YISHENHE 1, WEISHENHE 1.
     */
    fun getOrderStatusMap(masterBeanList: List<InventoryMasterBean>): Map<MasterBean.OrderStatus, Int> {
        val result = mutableMapOf<MasterBean.OrderStatus, Int>()
        result[MasterBean.OrderStatus.QUANBU] = masterBeanList.size

        var num1 = 0
        var num2 = 0
        masterBeanList.forEach {
            val approveFlag = it.approveFlag
            if (approveFlag == "9") {
                it.orderStatus = MasterBean.OrderStatus.SHIXIAO
            } else if (approveFlag == "1") {
                num1++
                it.orderStatus = MasterBean.OrderStatus.YISHENHE
            } else {
                num2++
                it.orderStatus = MasterBean.OrderStatus.WEISHENHE
            }
            // Rows display branchName as their title.
            it.title = it.branchName
        }

        result[MasterBean.OrderStatus.YISHENHE] = num1
        result[MasterBean.OrderStatus.WEISHENHE] = num2

        return result
    }

    fun deleteSheet(sheetNo: String) = repository.deleteSheet(sheetNo)
}
