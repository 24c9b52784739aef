/*
 * Loads a branch's suppliers and exposes them to observers as a read-only LiveData list, which
 * only this view model writes. loadData runs inside BaseViewModel's launch, calls the service with
 * the given request and unwraps the response through handlerResultValue. It then copies each
 * entry's SupId and SupName into a new SupInfo.
 */
package com.garsavel.merchantassistant.ui.mvvm.branchSupplier

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.db.bean.SupInfo
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.request.GetBranchSupInfoReq
import com.garsavel.merchantassistant.net.service.YunFanService

class BranchSupplierViewModel : BaseViewModel() {
    private val _supplierList = MutableLiveData<List<SupInfo>>()
    val supplierList: LiveData<List<SupInfo>> = _supplierList

    fun loadData(req: GetBranchSupInfoReq) {
        launch {
            val service = YunFanService.create()
            val resp = service.getBranchSupInfoSync(req).handlerResultValue()

            // Each load replaces the whole published list; earlier results are not merged.
            _supplierList.value = resp.map {
                SupInfo().apply {
                    supId = it.SupId
                    supName = it.SupName
                }
            }.toMutableList()
        }
    }
}
