/*
 * Loads procurement receiving masters from WmsService and filters them on the device. refreshList
 * picks a request, stores the server result in originalList and publishes it through list.
 * filterData narrows originalList without a network call, so it has data only after a refresh has
 * finished. updateWMSItemVolume saves an item's size and then shows a toast.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.service.WmsService
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail.WMSReceiveDetailItemSizeReq
import com.garsavel.merchantassistant.util.Tools
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.Locale

class WmsProcurementStorageListViewModel : BaseViewModel() {

    private val _list = MutableStateFlow<List<WmsProcurementStorageMaster>>(arrayListOf())
    var list: StateFlow<List<WmsProcurementStorageMaster>> = _list

    var listParam: WmsProcurementStorageReq? = null
    /**
     * Keeps the last unfiltered server result, so clearing the filter restores it without
     * reloading.
     */
    private var originalList: List<WmsProcurementStorageMaster> = arrayListOf()

    // 本地筛选方法
    fun filterData(filterStr: String?) {
        // A null or empty filter shows the whole list.
        if (filterStr.isNullOrEmpty()) {
            _list.value = originalList
            return
        }

        val filtered = originalList.filter {
            // The supplier name match is case-sensitive and the sheet number must start with the
            // filter. PyStr is upper-cased in Locale.ROOT, so "ab" matches "XABC". A null PyStr
            // gives null, and null == true is false.
            it.supName.contains(filterStr) ||
                    it.sheetNo.startsWith(filterStr) ||
                    it.PyStr?.uppercase(Locale.ROOT)?.contains(filterStr.uppercase(Locale.ROOT)) == true
        }
        _list.value = filtered.toMutableList()
    }

    //采购入库单列表
    fun refreshList(
        req: WmsProcurementStorageReq? = null,
        sheetType: String? = null,
        callback: (() -> Unit)? = null
    ) {
        launch {
            // Uses the passed req first, then the previous listParam, and only then a new default
            // request with sheetType "PO".
            listParam = req ?: listParam ?: WmsProcurementStorageReq().apply {
                beginDate = Tools.getStartTime(7)
                endDate = Tools.getEndTime()
                this.sheetType = "PO"
            }
            // A given sheetType overrides even a passed req. It stays in listParam for later
            // refreshes.
            if (sheetType != null) {
                listParam?.sheetType = sheetType
            }
            val getReq = listParam ?: return@launch
            val resp = WmsService.service.getWMSReceiveList(
                req = getReq
            )
            val list = resp.handlerResultValue()
            originalList = list
            _list.value = originalList
            callback?.invoke()
        }
    }

    fun updateWMSItemVolume(req: WMSReceiveDetailItemSizeReq, cb: () -> Unit) {
        launch {
            val resp = WmsService.service.updateWMSItemVolume(req = req)
            resp.handlerResultValue()
            showToast(R.string.save_success.getKMString())
            cb()
        }
    }
}
