/*
 * Extension functions that let an order-detail screen open goods search or the shopping cart and
 * pass the chosen DetailBean items back through callbacks. Both paths run setInterceptorItemDept
 * before the screen's interceptorFactory check, so department data is set when items are vetted.
 * Results arrive later through onResult, never as return values.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.ext

import android.app.Activity
import android.os.Bundle

import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.orderdetail.OrderEditInterceptorFactory
import com.garsavel.merchantassistant.base.orderdetail.SpecifiedActivityForResultUtil
import com.garsavel.merchantassistant.bean.ShopCartParam
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SearchItemAty
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ShopCartActivity
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.BaseOrderDetailAty


/**
 * Search parameters come from the screen's orderKind and transNo plus the given branch and
 * optional department; the callback receives one selected item.
 */
fun BaseOrderDetailAty.toSearchGoodsAty(
    branchId: String,
    deptNo: String? = null,
    onResult: (DetailBean) -> Unit
) {
    val params = SearchItemAty.Params()
    params.setOrderKind(orderKind)
    params.setSheetType(transNo)
    params.setBranchNo(branchId)
    params.setDeptNo(deptNo)

    SearchItemAty.startActivityForSearchGoods(
        activity,
        params
    ) { selectedBean ->
        val selectedList = ArrayList<DetailBean>()
        selectedList.add(selectedBean)
        setInterceptorItemDept(selectedList)

        val factory: OrderEditInterceptorFactory<DetailBean> = interceptorFactory
        // The interceptor routes a flagged bean through a confirmation dialog, and onResult fires
        // only after the user confirms.
        if (factory.interceptor(selectedBean!!)) {
            interceptorFactory
                .interceptorWithDialog(selectedBean) { isConfirmed ->
                    // 拦截确认后才回传所选商品
                    if (isConfirmed) {
                        // Only on these ERP versions is the bean stamped with the branch passed
                        // in, replacing the branch it came back with.
                        if (ErpVersionType.isZhiHaiJingOrYunJing()) {
                            selectedBean.branchId = branchId
                        }
                        onResult(selectedBean!!)
                    }
                }
        }
    }
}

/**
 * Opens the cart with the current selection; priceGrant false forbids price edits, and the other
 * flags pass straight through in ShopCartParam.
 */
fun BaseOrderDetailAty.toShopCartAty(
    selectedList: List<DetailBean>,  //我选择的商品
    sheetType: String,
    branchId: String,
    priceGrant: Boolean = true,
    singleSelect: Boolean = false,
    custId: String? = null,
    deptNo: String? = null,
    branchDb: String? = null,
    onResult: (MutableList<DetailBean>) -> Unit
) {
    val param = ShopCartParam();
    param.sheetType = sheetType; //单据类型
    param.branch = branchId;//商店编号
    param.branchDb = branchDb;
    param.customer = custId; //客户编码
    param.deptNo = deptNo; //部门编号
    param.priceGrant = priceGrant //true 可以修改价格;false 不允许修改价格
    param.shopCartBeans = selectedList;//我选择的商品
    param.singleSelect = singleSelect;
    val bundle = Bundle();
    // The param object is stored under the key "param", so ShopCartParam must stay Serializable
    // for putSerializable to accept it.
    bundle.putSerializable("param", param);

    SpecifiedActivityForResultUtil.startActivityForShoppingCart(
        this,
        bundle,
        branchId
    ) { _, resultCode, data ->
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The items are read from ShopCartActivity.getDetailBeanList() rather than from the
            // Intent; data only has to be non-null.
            val list = ShopCartActivity.getDetailBeanList()
            val scheduler = io.reactivex.schedulers.Schedulers.io()
            // just(1) is only a trigger: the list is emitted on the io scheduler and delivered on
            // the main thread.
            val observable = io.reactivex.Observable.just(1)
                .subscribeOn(scheduler)
                .observeOn(scheduler)
                .flatMap({ io.reactivex.Observable.just(list) }, Int.MAX_VALUE)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            // 绑定页面生命周期，页面销毁时自动取消订阅
            val converter = com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(activity)
            observable.`as`(com.uber.autodispose.AutoDispose.autoDisposable(converter))
                .subscribe(
                    { interceptedBeans: List<DetailBean>? ->
                        val filterList = interceptedBeans?.toMutableList() ?: mutableListOf()

                        setInterceptorItemDept(filterList)
                        interceptorFactory.interceptor(filterList)

                        // onResult gets its own copy, so clearing the shared cart list afterwards
                        // leaves the caller's items intact while keeping them out of a later cart
                        // result.
                        onResult(filterList.toMutableList())

                        (list as MutableList<DetailBean>).clear()
                    },
                    io.reactivex.internal.functions.Functions.ERROR_CONSUMER,
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION
                )
        }
    }
}
