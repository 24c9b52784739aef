/*
 * Loads one page of shopping-cart items and prepares it for ShopCartActivity. getShopCart chains
 * the model's item query with an optional server price lookup. On an io thread it then normalizes
 * each DetailBean (ids, unit count, local price, packing spec) and returns the list with its size
 * to the activity on the main thread. A single Disposable field lets a new request cancel the
 * previous unfinished one.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter

import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.bean.ShopCartParam
import com.garsavel.merchantassistant.net.request.ShopCartReq
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper
import com.garsavel.merchantassistant.ui.helper.ShopCartHelper
import com.garsavel.merchantassistant.ui.mvp.model.ShopCartModel
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ShopCartActivity
import com.garsavel.merchantassistant.util.interceptor.IArrayInterceptor
import app.config.AppSettings
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.util.CommonUtils

class ShopCartPresenter(private val model: ShopCartModel) : BaseViewModel() {

    private var mDisposable: Disposable? = null

    // 获取购物车信息
    fun getShopCart(
        aty: ShopCartActivity,
        shopCartReq: ShopCartReq,
        itemInterceptor: IArrayInterceptor<DetailBean>,
        param: ShopCartParam
    ) {
        // isGetPriceByApi decides two things: whether getPrice calls the API, and whether
        // setDetailBeanPrice runs for each item, so the two price paths never both apply.
        val shopCartHelper = ShopCartHelper(aty)
        val isGetPriceByApi = shopCartHelper.isGetPriceByApi(param.sheetType)
        val observable = shopCartHelper.let {
            return@let model.getItemInfoList(shopCartReq)
        }
            .doOnSubscribe { setupDisposable(it) }
            .observeOn(Schedulers.io())
            .flatMap { list -> getPrice(shopCartHelper, list, param) }
            .map { list ->
                val dataSize = list.size
                // 拦截数据
                itemInterceptor.interceptor(list)
                val deliverySheetTypeHelper = DeliverySheetTypeHelper.getInstance(aty)
                // Read once per page, not once per item.
                val psFactorNoUseUnitNumList = AppSettings.getPsFactorNoUseUnitNum()
                for (bean in list) {
                    bean.itemId = CommonUtils.trimNullToEmpty(bean.itemId)
                    bean.unitNo = CommonUtils.trimNullToEmpty(bean.unitNo)
                    bean.itemBarcode = CommonUtils.trimNullToEmpty(bean.itemBarcode)
                    // The master supplier fields start as copies of the item's own supplier.
                    bean.masterSupNo = bean.supNo
                    bean.masterSupName = bean.supName
                    // The unit count is set for every item unless the ERP is YunFan, where only
                    // itemType "0" gets it. hiddenMultiUnit forces 1; otherwise the model is
                    // queried per item on the io thread.
                    if (!ErpVersionType.isYunFan() || bean.itemType == "0") {
                        bean.multipleUnit =
                            if (param.hiddenMultiUnit) 1L else queryItemUnitCount(
                                bean.itemId
                            ) // 商品的存在单位数
                    }
                    // When getPrice already priced the list through the API, the local price rule
                    // is skipped so it does not overwrite those prices.
                    if (!isGetPriceByApi) {
                        shopCartHelper.setDetailBeanPrice(bean, param)
                    }
                    // Wholesale sheets use 1.0 when isPsFactorNoUseUnitNum returns true, else the
                    // parsed pfFactor. Procurement sheets use cgSpec, and other sheet types keep
                    // psSpec as it was.
                    if (DeliverySheetTypeHelper.isWholeSaleSheet(param.sheetType)) {
                        bean.psSpec =
                            if (deliverySheetTypeHelper.isPsFactorNoUseUnitNum(
                                    psFactorNoUseUnitNumList
                                ) == true
                            ) 1.0 else CommonUtils.parseDoubleSafe(
                                bean.pfFactor
                            )
                    } else if (DeliverySheetTypeHelper.isProcurementSheet(param.sheetType)) {
                        bean.psSpec = CommonUtils.parseDoubleSafe(bean.cgSpec)
                    }
                }
                // dataSize was read before the interceptor ran, so the second value counts the
                // items returned by the price step, not what is left in the list.
                return@map Pair<List<DetailBean>, Int>(list, dataSize)
            }
            .observeOn(AndroidSchedulers.mainThread())
        // The stream is bound to the activity lifecycle. The boolean given to ProgressSubscriber
        // is true only for page 1. Errors reach the activity as a load-more failure, with an empty
        // message when the exception has none.
        CommonUtils.bindToLifecycle(observable, aty)
            .subscribe(
                ProgressSubscriber(
                    aty, shopCartReq.PageIndex == 1, object : AbstractOnNextListener<Pair<List<DetailBean>, Int>>() {
                        override fun onError(e: Throwable) {
                            aty.adpLoadMoreFail(e.message.orEmpty())
                        }

                        override fun onNext(response: Pair<List<DetailBean>, Int>) {
                            aty.getShopCart(
                                response.first,
                                response.second,
                                shopCartReq.PageIndex
                            )
                        }

                    }
                )
            )
    }


    fun searchItem(shopCartReq: ShopCartReq): Observable<List<DetailBean>> {
        return model.searchItem(shopCartReq)

    }

    private fun getPrice(
        shopCartHelper: ShopCartHelper,
        list: List<DetailBean>,
        param: ShopCartParam
    ): Observable<List<DetailBean>> {
        // Returns either the API-priced list from setDeliveryPrice or the unchanged list
        // re-emitted.
        if (shopCartHelper.isGetPriceByApi(param.sheetType)) {
            return shopCartHelper.setDeliveryPrice(
                list,
                param.branch,
                param.deliveryCenter,
                param.sheetType
            )
        }
        return Observable.just<List<DetailBean>>(list)
    }


    private fun queryItemUnitCount(itemId: String): Long {
        return model.queryItemUnitCount(itemId)
    }

    // 释放上一次未结束的请求
    private fun setupDisposable(disposable: Disposable) {
        // Called from doOnSubscribe. If a first request is still running when a second getShopCart
        // subscribes, the first is disposed and the field then holds the second.
        val lastDisposable = mDisposable
        if (lastDisposable != null && !lastDisposable.isDisposed) {
            lastDisposable.dispose()
        }
        mDisposable = disposable
    }

}
