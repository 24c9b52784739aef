/*
 * Loads goods details and order details through ChartModel's observable calls, each wrapped in a
 * ProgressSubscriber whose listener posts the onNext value to LiveData. Goods details go to a new
 * LiveData returned by each call, so each caller observes only its own request. Order details go
 * to the shared orderDetail field, so a later call replaces an earlier result.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.response.GoodsDetail
import com.garsavel.merchantassistant.net.response.GoodsDetailOut
import com.garsavel.merchantassistant.net.response.OrderDetailResponse
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.mvvm.chart.model.ChartModel

import java.util.HashMap

class ChartOrderDetailViewModel(private val model: ChartModel) : BaseViewModel() {
    val orderDetail = MutableLiveData<OrderDetailResponse>()

    /**
     * pro is passed on as reqPro. The returned LiveData holds no value until onNext fires, and it
     * receives null if DATA_1 is null.
     */
    fun loadGoodsDetail(pro: String, requestMap: HashMap<String, String>): LiveData<List<GoodsDetail>?> {
        return MutableLiveData<List<GoodsDetail>?>().also { result ->
            model.goodsDetail(reqMap = requestMap, reqPro = pro)
                .subscribe(ProgressSubscriber(object : AbstractOnNextListener<GoodsDetailOut>() {
                    override fun onNext(goodsDetail: GoodsDetailOut) {
                        result.postValue(goodsDetail.DATA_1)
                    }
                }))
        }
    }

    /**
     * Returns nothing, so callers observe orderDetail instead; LiveData hands its latest value to
     * observers that subscribe after the post.
     */
    fun loadOrderDetail(pro: String, requestMap: HashMap<String, String>) {
        model.orderDetail(reqMap = requestMap, reqPro = pro)
            .subscribe(ProgressSubscriber(object :
                AbstractOnNextListener<OrderDetailResponse>() {
                override fun onNext(orderDetailResponse: OrderDetailResponse) {
                    orderDetail.postValue(orderDetailResponse)
                }
            }))
    }
}
