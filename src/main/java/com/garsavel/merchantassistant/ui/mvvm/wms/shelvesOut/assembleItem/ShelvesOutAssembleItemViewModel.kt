/*
 * Keeps the state of an outbound-shelf assembly screen and sends the chosen collect location to
 * the WMS service. Picking a GoodsLocation stores it in uiState, and
 * upDateShelvesOutAssembleItemCode later reads its locationId from that state, so without a pick
 * collectLocationId goes out null. The store falls back to WMSConfig.defaultStoreBean until
 * setWMSStoreInfo is called.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.response.GoodsLocation
import com.garsavel.merchantassistant.net.response.WMSStoreInfo
import com.garsavel.merchantassistant.net.service.WmsService
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSConfig
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem.data.UpDateShelvesOutAssembleItemCode
import io.reactivex.exceptions.UserSession
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class ShelvesOutAssembleItemViewModel : BaseViewModel() {
    private val _uiState = MutableStateFlow<ShelvesOutAssembleItemState>(ShelvesOutAssembleItemState())
    val uiState : StateFlow<ShelvesOutAssembleItemState> = _uiState
    private var mWMSStoreInfo : WMSStoreInfo? = null

    /**
     * The fallback is read on every call, so it follows WMSConfig until an override exists.
     */
    fun getWMSStoreInfo(): WMSStoreInfo? = mWMSStoreInfo ?: WMSConfig.defaultStoreBean

    fun setWMSStoreInfo(wmsStoreInfo: WMSStoreInfo) {
        mWMSStoreInfo = wmsStoreInfo
    }

    // Clears the selected goods location and sets the remaining fields
    fun upShelvesOutAssembleItemState(collectLocationCode: String, collectLocationCodeNum: String,branchName : String) {
        _uiState.update {
            it.copy(null, collectLocationCode, collectLocationCodeNum, branchName)
        }
    }

    fun upShelvesOutAssembleItemState(goodsLocation: GoodsLocation) {
        _uiState.update {
            // Positional copy puts shelfNo in the collectLocationCode slot and keeps the later
            // fields unchanged.
            it.copy(goodsLocation, goodsLocation.shelfNo)
        }
    }

    /**
     * Suspends, so it must run inside a coroutine.
     */
    suspend fun upDateShelvesOutAssembleItemCode(collectLocationCode: String, collectLocationCodeNum: String, sheetId: String) =
        WmsService.service.upDateShelvesOutAssembleItemCode(req = UpDateShelvesOutAssembleItemCode(collectLocationCode, collectLocationCodeNum).also {
            it.operId = UserSession.getOperId()
            it.sheetId = sheetId
            it.deliveryBranchId = getWMSStoreInfo()?.deliveryBranchId
            it.storeId = getWMSStoreInfo()?.storeId
            // This is read from the state at call time, not when the location was picked.
            it.collectLocationId = _uiState.value.goodsLocation?.locationId
        }).handlerResultValue()
}
