/*
 * Drives the picking (put-off) detail screen: it loads the rows of one sheet, keeps a cursor
 * (nextPosition) on the row being worked, and moves that cursor through rows whose status is "0".
 * handleSuccessResult, toNextItem, jumpItem and toResetSort change the list or the cursor and then
 * call updateCurrentDetail. updateCurrentDetail refreshes the barcode, the current row and its
 * stock query. putOff checks the scan and the quantity before putOffItem sends the request, marks
 * the row and advances. One-shot UI events go out through StateFlows whose trigger counter is
 * bumped on every update, so each event is a distinct value even when its other fields repeat.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import app.util.CommonUtils
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.db.bean.SysSetting
import com.garsavel.merchantassistant.db.bean.SysSettingDao
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.request.WMSGoodsShelfInventorySearchRequest
import com.garsavel.merchantassistant.net.request.WMSGoodsShelfInventorySearchResponse
import com.garsavel.merchantassistant.net.service.WmsService
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSConfig
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSGoodsQtyHelper
import com.garsavel.merchantassistant.ui.mvvm.wms.AuxiliaryQuantityDataClass
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem.data.GetShelvesOutAssembleItemCodeNum
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem.data.ShelvesOutAssembleItemCodeNum
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import logging.AppLog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class ShelvesOutDetailViewModel : BaseViewModel() {

    private val _uiState = MutableStateFlow(ShelvesOutUiState())
    val uiState: StateFlow<ShelvesOutUiState> = _uiState

    //摘果单详情
    private val _shelvesOutDetail = MutableStateFlow<List<ShelvesOutData.Detail>>(emptyList())
    /**
     * Holds the rows in their working order; nextPosition indexes into this list, so any
     * reordering must be followed by a cursor update.
     */
    val shelvesOutDetail: StateFlow<List<ShelvesOutData.Detail>> = _shelvesOutDetail

    private val _currentDetail = MutableStateFlow<ShelvesOutData.Detail?>(null)
    val currentDetail: StateFlow<ShelvesOutData.Detail?> = _currentDetail

    private val _itemStock =
        MutableStateFlow<WMSGoodsShelfInventorySearchResponse?>(null)
    val itemStock: StateFlow<WMSGoodsShelfInventorySearchResponse?> = _itemStock

    /**
     * Carries the put-off result or zero-quantity dialog data; emitted after a successful put-off
     * that leaves no waiting rows, or when a location-less row is skipped.
     */
    private val _putOffState = MutableStateFlow(ShelvesOutDetailUiState())
    val putOffState: StateFlow<ShelvesOutDetailUiState> = _putOffState

    /**
     * Carries the confirmation prompt when the entered quantity differs from the row's sourceQty.
     */
    private val _warmPutOffState = MutableStateFlow(ShelvesOutDetailUiState())
    val warmPutOffState: StateFlow<ShelvesOutDetailUiState> = _warmPutOffState

    /**
     * Signals whether every row has left status "0"; set true by toFindDealItem and false when a
     * row is picked by id.
     */
    private val _allDeal = MutableStateFlow(ShelvesOutDetailUiState())
    val allDeal: StateFlow<ShelvesOutDetailUiState> = _allDeal

    private val _keyboardTrigger = MutableStateFlow(false)
    val keyboardTrigger: StateFlow<Boolean> = _keyboardTrigger

    // 全部完成下位索引以及下位单品的监听
    var nextPosition by mutableIntStateOf(0)
        private set

    private val _itemFinishDeal = MutableLiveData<Boolean>()
    var itemFinishDeal: MutableLiveData<Boolean> = _itemFinishDeal


    /**
     * Only its flipping matters: each toResetSort call toggles it so observers of restSort see a
     * change even though the value carries no meaning.
     */
    private var resetSort by mutableStateOf(false)
    val restSort get() = resetSort

    /**
     * Order matters here: the list is replaced first, then the cursor and barcode are cleared, and
     * only then is the first waiting row searched, so the search runs on the new data.
     */
    internal fun handleSuccessResult(data: List<ShelvesOutData.Detail>) {
        _shelvesOutDetail.value = data
        resetPosition()
        toFindDealItem()
        _uiState.update { it.copy(isLoading = false) }
    }

    //是否有储位码
    private fun hasLocation(item: ShelvesOutData.Detail): Boolean {
        return !CommonUtils.isNullOrBlank(item.locationCode)
    }

    //最后一个待处理的商品，是否提示去集货
    private fun lastWaitDealItemToCollect(): Boolean {
        return SysSettingHelper.enableCollectManage && onlyLastWaitDealItem()
    }

    //只剩最后一个待处理的商品
    private fun onlyLastWaitDealItem(): Boolean {
        // Counts rows with status "0" across the whole list, whatever the cursor position.
        val waitDealItem = shelvesOutDetail.value.filter { it.status == "0" }
        AppLog.log("waitDealItemSize-------${waitDealItem.size}")
        return waitDealItem.size == 1
    }

    //满足条件的排在前面，其余的排在后面
    private fun <T> splitListByCondition(list: List<T>, condition: (T) -> Boolean): List<T> {
        // partition is stable, so both groups keep their original relative order.
        val (matched, unmatched) = list.partition(condition)
        return matched + unmatched
    }

    //如果当前不是待处理，就找下一个待处理的
    private fun toNeedDealItem(onFinish: () -> Unit = {}) {
        // Walks the cursor forward one row at a time until it sits on a status "0" row. The limit
        // passed as waitDealItemSize is the full list size, not a count of waiting rows. onFinish
        // runs only when the walk leaves the list or no waiting row exists. When the cursor
        // already rests on a waiting row, nothing is called. Example: statuses [0,1,1] with cursor
        // 1 steps to 2, then 3, then calls onFinish.
        val hasWaitDealItem = shelvesOutDetail.value.any { it.status == "0" }
        val waitDealItemSize = waitDealItemSize()
        if (hasWaitDealItem && nextPosition < waitDealItemSize) {
            if (shelvesOutDetail.value[nextPosition].status != "0") {
                nextPosition++
                return toNeedDealItem(onFinish)
            }
        } else {
            onFinish()
        }
    }


    //检索下一个待处理的商品
    internal fun toNextItem(
        onFinish: () -> Unit = {},
    ) {
        val size = _shelvesOutDetail.value.size
        // The cursor moves before any check, so the row just handled is never chosen again
        // directly.
        nextPosition++
        if (nextPosition >= size) {
            val start = nextPosition - 1
            // Past the end the search wraps to the first waiting row from the top.
            nextPosition = _shelvesOutDetail.value.indexOfFirst { it.status == "0" }
            if (nextPosition == -1) {
                nextPosition = start
                // With no waiting row left, toFindDealItem raises the all-done event and moves the
                // cursor to 0. It also refreshes the current row before the caller's onFinish
                // runs.
                toFindDealItem()
                onFinish()
                return
            }
        } else {
            // Within range, the forward walk runs first. If it runs off the end, this callback
            // wraps to the first waiting row, or reports completion when none remain.
            toNeedDealItem {
                val firstWait = _shelvesOutDetail.value.indexOfFirst { it.status == "0" }
                if (firstWait == -1) {
                    onFinish()
                } else {
                    nextPosition = firstWait
                }
            }
        }
        updateCurrentDetail()
    }

    private fun updateCurrentDetail() {
        val details = _shelvesOutDetail.value
        val currentDetail = details.getOrNull(nextPosition)
        // When the pickingNoScanBarcode setting is present, non-blank and not "0", the barcode is
        // prefilled with the row's itemSubno so no scan is needed. Otherwise any previous barcode
        // is cleared on every cursor change.
        val setting: SysSetting? = SysSettingHelper.querySetting("pickingNoScanBarcode")
        val barcode =
            if (setting != null && CommonUtils.isNotBlank(setting.sysVarValue) && "0" != setting.sysVarValue) {
                currentDetail?.itemSubno ?: ""
            } else {
                ""
            }
        _uiState.update { it.copy(barcode = barcode) }

        var detail: ShelvesOutData.Detail? = null
        if (details.isNotEmpty()) {
            val itemSize = details.size
            if (nextPosition in 0..<itemSize) {
                detail = details[nextPosition]
                // The stock query starts before the current row is published. getItemStock checks
                // the item id again when its response arrives.
                getItemStock(detail.itemId, detail.locationCode)
            }
        }
        _currentDetail.value = detail
    }

    internal fun updateItemStatus(itemId: String, status: String, qty: String) {
        // Matches rows by id as a string and replaces only qty and status; every other row object
        // is kept, then the current row is refreshed so it reflects the new status.
        _shelvesOutDetail.update { currentList ->
            currentList.map { item ->
                if (item.id.toString() == itemId) {
                    item.copy(qty = qty, status = status)
                } else {
                    item
                }
            }
        }
        updateCurrentDetail()
    }

    //获取明细数量
    private fun waitDealItemSize(): Int {
        return shelvesOutDetail.value.size
    }

    fun getAuxiliaryQty(item: ShelvesOutData.Detail): List<AuxiliaryQuantityDataClass> {
        // Sub-quantities are split from the base amount, i.e. sourceQty times unitFactor; e.g.
        // sourceQty 2 with unitFactor 12 passes 24.
        return WMSGoodsQtyHelper.getItemSubQty(
            item.itemId,
            item.itemSubno,
            item.sourceQty.toDouble() * item.unitFactor.toDouble()
        )
    }


    fun getDetail(sheetId: Long) {
        launch {
            try {
                val response = WmsService.service.queryPutOffTaskDetail(
                    req = ShelvesOutData.GetDetail(sheetId)
                )
                if (ApiResultUtils.isSucceeded(response)) {
                    // A null Data payload is treated as an empty sheet, which then goes through
                    // the all-done path in toFindDealItem.
                    val singleDataList = (response.Data ?: emptyList()) as List<ShelvesOutData.Detail>
                    //成功回调
                    handleSuccessResult(singleDataList)
                } else {
                    // Both failure paths clear loading and publish a message, so the screen never
                    // stays in the loading state.
                    val errorMessage = response.message ?: "获取数据失败"
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            error = errorMessage
                        )
                    }
                }
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        error = e.message ?: "网络请求异常"
                    )
                }
            }
        }
    }

    fun initLoad(sheetId: Long) {
        // Loading is raised and any old error cleared before the request, so a retry starts from a
        // clean state.
        _uiState.update { it.copy(isLoading = true, error = null) }
        getDetail(sheetId)
    }

    fun isLastItem() = nextPosition == _shelvesOutDetail.value.size - 1

    //判断是否全部未下架
    fun judgeAllItemNotPutOff(): Boolean {
        // all returns true on an empty list, so these three checks all report true when the sheet
        // has no rows.
        return _shelvesOutDetail.value.all { it.status == "3" }
    }

    //判断是否全部已下架
    fun judgeAllItemPutOff(): Boolean {
        return _shelvesOutDetail.value.all { it.status != "0" }
    }


    //判断是否全部没有下架
    fun judgeAllNotItemPutOff(): Boolean {
        return _shelvesOutDetail.value.all { it.status == "0" }
    }

    //跳过下架
    fun jumpItem() {
        // Skipping depends on what follows the cursor. A later waiting row with a location makes
        // the current row move behind the last such row. A later waiting row without a location
        // only moves the cursor, and only when the current row also lacks a location. Otherwise a
        // current row without a location and still waiting opens the zero-quantity put-off, and
        // every other case refuses with a toast.
        val details = _shelvesOutDetail.value.toMutableList()
        val size = details.size
        if (nextPosition in 0..<size) {
            val currentPosition = details[nextPosition]
            val nextWaitDealItem = details.drop(nextPosition + 1).toMutableList()
            if (nextWaitDealItem.isNotEmpty()) {
                val item = nextWaitDealItem.firstOrNull { it.status == "0" }
                if (item == null) {
                    //没有待处理的商品了
                    if (hasLocation(currentPosition)) {
                        showToast("不能跳过")
                        return
                    }
                } else {
                    //有待处理的商品
                    val waitItemIndex = nextWaitDealItem.indexOfFirst {
                        it.status == "0" && hasLocation(it)
                    }
                    if (waitItemIndex == -1) {
                        if (!hasLocation(currentPosition)) {
                            // The offset is relative to the sublist starting after the cursor,
                            // hence the extra 1: cursor 2 with the first waiting row at sublist
                            // index 0 lands on 3.
                            nextPosition += nextWaitDealItem.indexOfFirst { it.status == "0" } + 1
                            updateCurrentDetail()
                            return
                        } else {
                            showToast("不能跳过")
                            return
                        }
                    } else {

                        // waitItemIndex being found guarantees a waiting located row after the
                        // cursor, so lastIndex is greater than nextPosition. Inserting at
                        // lastIndex+1 therefore leaves the row at nextPosition in place for
                        // removeAt.
                        val lastIndex = details.indexOfLast {
                            it.status == "0" && hasLocation(it)
                        }
                        if (lastIndex != -1) {
                            val shouleMoveIndex = nextPosition
                            val newDetails = details.toMutableList()
                            newDetails.add(lastIndex + 1, currentPosition)
                            newDetails.removeAt(shouleMoveIndex)
                            // After removing the current row everything behind it shifts left one
                            // place. So nextPosition plus waitItemIndex is the first waiting
                            // located row. Example: [X,Y(1),Z,W,V(no location)] with cursor 0
                            // gives waitItemIndex 1 and lastIndex 3. The list becomes [Y,Z,W,X,V],
                            // and the cursor 1 points at Z.
                            val newNextPosition = nextPosition + waitItemIndex
                            _shelvesOutDetail.value = newDetails
                            if (newNextPosition < newDetails.size) {
                                nextPosition = newNextPosition
                            }
                            updateCurrentDetail()
                            return
                        } else {
                            showToast("不能跳过")
                            return
                        }
                    }
                }
            }

            // Reached when the current row is last, or when no later row is waiting and the
            // current row has no location; only then may it be put off with quantity 0.
            if (!hasLocation(currentPosition) && currentPosition.status == "0") {
                _putOffState.update {
                    it.copy(
                        qty = "0",
                        item = currentPosition,
                        itemList = _shelvesOutDetail.value,
                        trigger = it.trigger + 1
                    )
                }
            } else {
                showToast("不能跳过")
            }

        }
    }

    fun putOff(qty: String) {
        // Checks run in a fixed order: location, scanned barcode, barcode match, quantity present,
        // then quantity against sourceQty; the first failure shows a toast and stops.
        val barcode = _uiState.value.barcode
        val currentDetail = currentDetail.value ?: return
        val locationCode = currentDetail.locationCode
        if (CommonUtils.isNullOrBlank(locationCode)) {
            showToast("请跳过，待补货后下架")
            return
        }

        if (barcode.isEmpty()) {
            showToast("请扫码")
            return
        }
        val shelfSubno = WMSGoodsQtyHelper.queryGoodsTotalSubNo(currentDetail.itemId)
        if (barcode != locationCode) {
            // The barcode passes if it equals the row's location code, or if it equals one of the
            // item's sub numbers. Those sub numbers are split on the full-width comma.
            val matchBarcode = shelfSubno.split("，").find { it == barcode }
            if (matchBarcode == null || matchBarcode.isEmpty()) {
                showToast("条码错误")
                return
            }
        }

        if (qty.isEmpty()) {
            showToast("请输入数量")
            return
        }

        // Only an exact match with sourceQty goes straight to putOffItem; more or fewer raises the
        // confirmation prompt, and more is refused outright unless isAllowDrawTaskMoreQty is on.
        if (qty.toFloat() > currentDetail.sourceQty.toFloat()) {
            if (SysSettingHelper.isAllowDrawTaskMoreQty) {
                _warmPutOffState.update {
                    it.copy(
                        qty = qty,
                        warmTips = "下架数量大于应拣数量，是否下架？",
                        trigger = it.trigger + 1
                    )
                }
            } else {
                showToast("下架数量不能大于应拣数量")
                return
            }

            return
        }

        if (qty.toFloat() < currentDetail.sourceQty.toFloat()) {
            _warmPutOffState.update {
                it.copy(
                    qty = qty,
                    warmTips = "下架数量小于应拣数量，是否下架？",
                    trigger = it.trigger + 1
                )
            }
            return
        }

        putOffItem(qty)

    }

    fun putOffItem(qty: String) {
        // The row is captured before the request, so the put-off, the status update and the dialog
        // all use this row even if the cursor moves meanwhile.
        val currentDetail = currentDetail.value ?: return
        launch {
            try {
                val response = WmsService.service.itemPutOff(
                    req = ShelvesOutData.PutOff(
                        id = currentDetail.id,
                        sheetId = currentDetail.sheetId,
                        putOffQty = qty
                    )
                )
                if (ApiResultUtils.isSucceeded(response)) {
                    // A put-off of exactly "0" marks the row "3"; any other quantity marks it "1".
                    val status = if (qty == "0") {
                        "3"
                    } else {
                        "1"
                    }
                    // Passed to toNextItem as onFinish, so the put-off state is emitted only when
                    // no waiting row remains. It reads the list at that moment, after the status
                    // update.
                    val menu = {
                        _putOffState.update {
                            it.copy(
                                qty = qty,
                                item = currentDetail,
                                itemList = _shelvesOutDetail.value,
                                trigger = it.trigger + 1
                            )
                        }
                    }
                    updateItemStatus(currentDetail.id.toString(), status, qty)
                    toNextItem(menu)
                } else {
                    showToast(response.message ?: "下架失败")
                }
            } catch (e: Exception) {
                showToast(e.message ?: "下架操作异常")
            }
        }
    }


    //重置下位索引
    fun resetPosition() {
        nextPosition = 0
        // Clearing the barcode here keeps a scan from the previous row from being reused on row 0.
        _uiState.update { it.copy(barcode = "") }
    }

    fun setKeyboardTrigger(status: Boolean) {
        _keyboardTrigger.value = status
    }

    fun toFindDealItem() {

        val firstIndex = _shelvesOutDetail.value.indexOfFirst { it.status == "0" }
        // With no waiting row the cursor still falls back to 0 so updateCurrentDetail has a row to
        // show when the list is non-empty.
        nextPosition = if (firstIndex != -1) {
            firstIndex
        } else {
            _allDeal.update {
                it.copy(allDeal = true, trigger = it.trigger + 1)
            }
            0
        }
        updateCurrentDetail()

    }


    fun toFindDealItemByItemId(itemId: String) {
        val index = _shelvesOutDetail.value.indexOfFirst { it.id.toString() == itemId }
        // An unknown id leaves the cursor and all events untouched.
        if (index >= 0) {
            nextPosition = index
            _allDeal.update {
                it.copy(allDeal = false, trigger = it.trigger + 1)
            }
            updateCurrentDetail()
        }
    }

    fun toGetShelvesOutAssembleItemCodeNum(sheetId: Long, onSuccess: (String) -> Unit) {
        launch {
            val shelvesOutAssembleItemCodeNum = getShelvesOutAssembleItemCodeNum(sheetId)
            val collectNumber = PriceNumberHelper.getQty2(shelvesOutAssembleItemCodeNum.collectNumber)

            // Collection is allowed once something has been collected, or when collect management
            // is on and exactly one waiting row is left.
            if (collectNumber > 0 || lastWaitDealItemToCollect()) {
                onSuccess(shelvesOutAssembleItemCodeNum.collectNumber)
            } else {
                showToast("需先下架商品再集货")
            }
        }

    }


    private suspend fun getShelvesOutAssembleItemCodeNum(sheetId: Long): ShelvesOutAssembleItemCodeNum {
        return WmsService.service.getShelvesOutAssembleItemCodeNum(
                req = GetShelvesOutAssembleItemCodeNum(
                    sheetId = sheetId.toString()
                )
            ).handlerResultValue()
    }

    fun toResetSort() {
        // Waiting rows with a location move to the front and the cursor returns to the top.
        // Example: [A(0,located), B(1), C(0,no location), D(0,located)] becomes [A, D, B, C].
        resetSort = !resetSort
        nextPosition = 0
        val itemList = _shelvesOutDetail.value
        if (itemList.isNotEmpty()) {
            _uiState.update { it.copy(barcode = "") }
            _shelvesOutDetail.value =
                splitListByCondition(itemList) {
                    it.status == "0" && !CommonUtils.isNullOrBlank(it.locationCode)
                }
            updateCurrentDetail()
        }

    }

    fun updateBarcodeState(item: String, isScan: Boolean = false) {
        // isScan records whether the barcode came from a scanner rather than typing.
        _uiState.update { it.copy(barcode = item, barcodeByScan = isScan) }
    }


    /**
     * Opens the put-off dialog for a chosen row with quantity 0, whatever the cursor points at.
     */
    fun updatePutOffState(currentItem: ShelvesOutData.Detail) {
        _putOffState.update {
            it.copy(
                qty = "0",
                item = currentItem,
                itemList = _shelvesOutDetail.value,
                trigger = it.trigger + 1
            )
        }
    }

    private fun getItemStock(
        itemId: String,
        locationCode: String?,
    ) {
        launch {
            // Without a default store the request is sent with empty store id and code.
            val storeId = WMSConfig.defaultStoreBean?.storeId ?: ""
            val storeCode = WMSConfig.defaultStoreBean?.storeCode ?: ""
            val response: WMSGoodsShelfInventorySearchResponse = WmsService.service.goodsInventoryQuery(
                    request = WMSGoodsShelfInventorySearchRequest(
                        itemId = itemId,
                        locationCode = locationCode,
                        storeId = storeId,
                        storeCode = storeCode
                    )
                ).handlerResultValue()
            val responseItemId = response.itemId.trim()
            val currentItemId = currentDetail.value?.itemId?.trim()
            // Responses can arrive after the cursor has moved; comparing the trimmed item ids
            // drops a stock result meant for an earlier row.
            if (responseItemId == currentItemId) {
                _itemStock.value = response
            }
        }
    }
}
