/*
 * Supplies the stock quantity settings screen with data as RxJava Observables: fresh class ids
 * from the local database and three server calls. Each server call wraps its parameters in a
 * CommonRequest named by an action string and sends it to the URL that request gives through
 * realUrl.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting

import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.ManageStockShoppingCarRequest
import com.garsavel.merchantassistant.net.request.UpdateFreshStockNumRequest
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.ManageStockItemClass
import com.garsavel.merchantassistant.net.response.ManageStockShoppingItem
import com.garsavel.merchantassistant.net.service.FreshPurchaseService
import io.reactivex.Observable

class ManageStockPcsRepository(
    private val localDataSource: ManageStockItemClassLocalDataSource,
) {
    /**
     * Created once per repository and shared by all three server calls.
     */
    private val service: FreshPurchaseService = FreshPurchaseService.create()

    /**
     * fromCallable defers the database query until subscription, running it on whatever scheduler
     * the subscriber uses, and delivers an IOException as onError.
     */
    fun getFreshItemClassNos(): Observable<Set<String>> =
        Observable.fromCallable { localDataSource.queryFreshItemClassNos() }

    fun getItemClassTree(): Observable<HttpResult<BaseData1<ManageStockItemClass>>> {
        // The tree action takes no parameters, so an empty Any() is sent as the body.
        val request = CommonRequest("ma_pr_get_freash_pr_bill_item_cls_tree", Any())
        return service.getManageStockItemClassTree(request.realUrl(), request)
    }

    fun getShoppingCar(
        requestParams: ManageStockShoppingCarRequest,
    ): Observable<HttpResult<List<ManageStockShoppingItem>>> {
        // The caller's parameters go into the request unchanged.
        val request = CommonRequest("ma_pr_get_freash_pr_bill_shopping_car", requestParams)
        return service.getManageStockShoppingCar(request.realUrl(), request)
    }

    fun updateStockNumSetting(
        requestParams: UpdateFreshStockNumRequest,
    ): Observable<HttpResult<BaseData1<Any>>> {
        val request = CommonRequest(
            "ma_pr_update_freash_pr_bill_stock_num_setting",
            requestParams,
        )
        return service.updateFreshStockNumSetting(request.realUrl(), request)
    }
}
