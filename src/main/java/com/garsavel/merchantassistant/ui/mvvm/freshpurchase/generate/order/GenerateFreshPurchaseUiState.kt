/*
 * Immutable state objects that a fresh-purchase screen can receive: sheet completion, generated
 * sheet totals and details, purchase progress counts with goods, insert outcome, cost display, and
 * exception lists. Amounts and counts are carried as preformatted strings with defaults, so an
 * empty instance can be shown before data arrives.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order

import androidx.compose.runtime.Stable
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GoodsBean
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.PurchaseDetail

sealed interface GenerateFreshPurchaseUiState {

    /**
     * 生成采购单
     * @param sheetDone 是否完成采购
     */
    @Stable
    data class SheetState(val sheetDone: Boolean = false) : GenerateFreshPurchaseUiState

    /**
     * 生成采购单列表
     */
    @Stable
    data class PurchaseSheetState(
        val subAmt: String = "0",
        val BillCount: String = "",
        val SheetNos: String = "",
        val purchaseDetailList: List<PurchaseDetail> = emptyList(),
        val purchaseSheetNo: String = "",
        val waveNo: String? = null,
    ) : GenerateFreshPurchaseUiState

    /**
     * 采购结果
     */
    @Stable
    data class PurchaseState(
        val waitPurchaseCount: String = "",
        val partPurchaseCount: String = "",
        val purchaseDoneCount: String = "",
        val originalGoodsList: List<GoodsBean> = emptyList()
    ) : GenerateFreshPurchaseUiState

    /**
     * 插入采购单
     * @param success 是否成功
     * @param errorMsg 错误消息
     */
    @Stable
    class InsertSheetState(val success: Boolean = false, val errorMsg: String? = null) : GenerateFreshPurchaseUiState

    /**
     * 显示成本
     * @param subAmt 成本
     */
    @Stable
    data class ShowSubAmtCost(val subAmt: String = "0") : GenerateFreshPurchaseUiState

    /**
     * @param exceptionList 异常数据列表
     */
    @Stable
    data class ExceptionListState(val sheetNo:String = "", val exceptionList: List<ExceptionModel>? = null)
}
