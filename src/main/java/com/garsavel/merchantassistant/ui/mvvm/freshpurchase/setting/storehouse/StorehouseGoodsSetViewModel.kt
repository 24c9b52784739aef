/*
 * Forwards the storehouse screen's actions to two models: listing and deleting warehouses go to
 * StorehouseGoodsSetModel, and system settings updates go to FreshSettingModel. It holds no state
 * of its own.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.net.request.UpdateSystemSetRequest
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshSettingModel
import io.reactivex.Observable

class StorehouseGoodsSetViewModel constructor(
    private val model: StorehouseGoodsSetModel,
    private val freshSettingModel: FreshSettingModel
) : BaseViewModel() {


    suspend fun deleteBranchInfo(
        branchInfo: BranchInfo
    ) {
        model.deleteFreshPurchaseWarehouse(branchInfo = branchInfo)
    }

    fun loadBranchList(): Observable<List<BranchInfo>> {
        return model.queryBranchInfoList()
    }

    /**
     * Returns the Observable without subscribing, so the caller decides when the request runs and
     * how its result is handled.
     */
    fun updateSystemSet(request: UpdateSystemSetRequest): Observable<Any> {
        return freshSettingModel.updateSystemSet(request)
    }
}
