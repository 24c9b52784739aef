/*
 * Runs a screen that moves a goods item's stock from one shelf location to a scanned one. It reads
 * the store, goods and out shelf from saved state under fixed keys and uses them to fill the
 * starting UI state. The quantity to move is held privately: it starts as the out shelf's stock
 * text and updateQty replaces it. moveInQtyCheck runs its callback only when that quantity passes
 * its checks. Both transfer functions build the same request, then record the scanned shelf in the
 * state (transferShelf) or clear it on failure (transferShelf1).
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.transfer

import androidx.lifecycle.SavedStateHandle

import app.util.CommonUtils

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.request.ShelfItem
import com.garsavel.merchantassistant.net.request.TransferLocationRequest
import com.garsavel.merchantassistant.net.request.WMSGoodsShelfInventorySearchResponse
import com.garsavel.merchantassistant.net.response.WMSStoreInfo
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSConfig
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.ShelfInventoryQueryRepository
import com.garsavel.merchantassistant.util.ktExpand.erpTrim
import com.garsavel.merchantassistant.util.ktExpand.trimIsEmpty

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class TransferShelfViewModel(
    private val repository: ShelfInventoryQueryRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    private val shelf by lazy { savedStateHandle.get<ShelfItem>("OUT_SHELF") }
    private val branchInfo by lazy { savedStateHandle.get<WMSStoreInfo>("BRANCH_INFO") }
    private val goods by lazy { savedStateHandle.get<WMSGoodsShelfInventorySearchResponse>("GOODS") }
    /**
     * Read once on first access, so later changes to WMSConfig are not seen by this instance.
     */
    private val _scanNeedConfirmWMS by lazy { WMSConfig.scanNeedConfirmWMS }

    val scanNeedConfirmWMS: Boolean
        get() = _scanNeedConfirmWMS

    /**
     * Building this state reads the lazy saved-state values right away. Any missing value becomes
     * an empty string, and the out shelf's stock text is parsed to the displayed quantity.
     */
    private val _uiState = MutableStateFlow(
        TransferShelfUiState(
            branchName = branchInfo?.storeName.orEmpty(),
            itemName = goods?.itemName.orEmpty(),
            moveOutShelfName = shelf?.locationCode.orEmpty(),  // 移出货架
            canMoveOutQty = CommonUtils.parseDoubleSafe(shelf?.stockQty),  // 转换为 Double
            inventoryUnitName = goods?.unitNo.orEmpty()  // 库存单位
        )
    )
    val uiState: StateFlow<TransferShelfUiState> = _uiState

    // 移入数量（初始值 = 可移出数量）
    private var moveInQty: String = shelf?.stockQty ?: ""

    /**
     * The quantity comes from the current moveInQty, not canMoveOutQty. Store, goods and out shelf
     * come from the arguments, not from the saved-state fields.
     */
    private fun getTransferLocationRequest(
        inShelfNo: String,
        branchInfo: WMSStoreInfo,
        goods: WMSGoodsShelfInventorySearchResponse,
        outShelf: ShelfItem
    ) = TransferLocationRequest(
        deliveryBranchCode = branchInfo.deliveryBranchCode,
        deliveryBranchId = branchInfo.deliveryBranchId,
        goodsId = goods.goodsId,
        inLocationCode = inShelfNo,
        itemId = goods.itemId,
        outLocationCode = outShelf.locationCode.orEmpty(),
        outLocationId = outShelf.locationId,
        qty = moveInQty,
        storeId = branchInfo.storeId,
        madeDate = outShelf.madeDate
    )

    /**
     * 移入数量非空检查
     */
    fun moveInQtyCheck(callback: () -> Unit) {
        // The blank check runs first. After erpTrim the text is compared with "0" as a string, not
        // as a number.
        when {
            moveInQty.trimIsEmpty() -> showToast("请先输入数量！")
            moveInQty.erpTrim() == "0" -> showToast("数量不能为0")
            else -> callback.invoke()
        }
    }

    /**
     * 移货确认 - 移入
     * 调用 transferLocation 后更新移入货架名称
     * 
     * @param inShelfNo 新扫描到的移入货架号（库位号/货架编号）
     */
    suspend fun transferShelf(
        inShelfNo: String,
        branchInfo: WMSStoreInfo,
        goods: WMSGoodsShelfInventorySearchResponse,
        outShelf: ShelfItem
    ) {
        // API 调用 - 进行货架信息交换
        repository.transferLocation(
            getTransferLocationRequest(inShelfNo, branchInfo, goods, outShelf)
        )

        // Reached only after transferLocation returns, so the scanned shelf is recorded only then.
        _uiState.update { it.copy(moveInShelfName = inShelfNo) }
        showToast("移货成功")
    }

    /**
     * 移货确认（使用 transferLocationAndResult）
     * 失败时清空移入货架名称，并返回移货是否成功
     * 
     * @param inShelfNo 新扫描到的移入货架号
     * @return 移货是否成功
     */
    suspend fun transferShelf1(
        inShelfNo: String,
        branchInfo: WMSStoreInfo,
        goods: WMSGoodsShelfInventorySearchResponse,
        outShelf: ShelfItem
    ): Boolean {
        // 调用 API 进行货架信息交换
        val httpResult = repository.transferLocationAndResult(
            getTransferLocationRequest(inShelfNo, branchInfo, goods, outShelf)
        )

        // 检查是否成功
        return ApiResultUtils.isSucceeded(httpResult).also { isRight ->
            if (isRight) {
                // On success moveInShelfName keeps its current value; upMoveInShelfNo sets it
                // separately.
                showToast("移货成功")
            } else {
                // 移货失败，提示错误信息并清空移入货架名称
                showToast(httpResult.Message ?: httpResult.message ?: "")
                // The toast shows Message, else message, else an empty string. The cleared shelf
                // name then has to be scanned again.
                _uiState.update { it.copy(moveInShelfName = "") }
            }
        }
    }

    /**
     * 更新移入货架号
     */
    fun upMoveInShelfNo(inShelfNo: String) {
        _uiState.update { it.copy(moveInShelfName = inShelfNo) }
    }

    /**
     * 更新移入数量
     */
    fun updateQty(qty: String) {
        // Stored without checks; moveInQtyCheck checks it before a transfer.
        moveInQty = qty
    }
}
