/*
 * Backs a price-tag discount detail screen by turning each fetch or save into a coroutine started
 * through the base class's launch with a loading message. Each call wraps an OrderDetaiReq or the
 * given InsertDiscountReq in a CommonRequest named by its operation and sends it to
 * DiscountService using the request's realUrl parameters. Successful results go either into the
 * MediatorLiveData lists exposed by the two getters or into the shared state flow seen as
 * LiveData. A logout result emits a Logout state, and any other failure throws CodeException.
 */
package com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.exception.CodeException
import com.garsavel.merchantassistant.net.request.InsertDiscountReq
import com.garsavel.merchantassistant.net.request.OrderDetaiReq
import com.garsavel.merchantassistant.net.response.PriceTagDiscountCode
import com.garsavel.merchantassistant.net.response.PriceTagDiscountTime
import com.garsavel.merchantassistant.net.service.DiscountService
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.util.Callback

import kotlinx.coroutines.flow.MutableSharedFlow

class PriceTagDiscountDetailViewModel : BaseViewModel() {
    /**
     * The flow has no replay buffer, so an event emitted while asLiveData is not collecting is
     * dropped rather than delivered later.
     */
    private val _state = MutableSharedFlow<PriceTagDiscountState>()
    val state = _state.asLiveData()

    private val _priceTagDiscountTime = MediatorLiveData<MutableList<PriceTagDiscountTime?>>()
    private val priceTagDiscountTime: LiveData<MutableList<PriceTagDiscountTime?>> =
        _priceTagDiscountTime
    private val _priceTagDiscountCode = MediatorLiveData<MutableList<PriceTagDiscountCode?>>()
    private val priceTagDiscountCode: LiveData<MutableList<PriceTagDiscountCode?>> =
        _priceTagDiscountCode

    private val api = DiscountService.create()
    /**
     * Empty until a save succeeds, then holds the sheet number the server returned, which every
     * later save sends back in its request.
     */
    private var SheetNo = ""
/**
  * 获取当前商品的折扣码
 */
    fun getBarcodeDiscountCodeList(sheetNo: String, detailId: String) {
        launch(loadingMsg = "获取当前商品的折扣码") {
            val orderDetaiReq = OrderDetaiReq()
            with(orderDetaiReq) {
                this.SheetNo = sheetNo
                this.detailId = detailId
            }
            val request = CommonRequest(
                "ma_pr_get_barcodediscountcode_list",
                orderDetaiReq
            )
            val params = request.realUrl()
            val res =
                api.getBarcodeDiscountCodeList(params, request)
            if (ApiResultUtils.isSucceeded(res)) {
                val awards = res.data.list
                // An empty list is not posted, so observers keep whatever codes were shown before.
                if (awards!!.isNotEmpty()) {
                    _priceTagDiscountCode.postValue(awards.toMutableList())
                }
            } else {
                if (ApiResultUtils.isLogout(res)) {
                    _state.emit(PriceTagDiscountState.Logout(res.Message))
                } else {
                    throw CodeException(res)
                }
            }
        }
    }
/**
 * 获取最近一次的折扣时间段
 * */
    fun getBarcodeDiscountTimeslotList(
        branchNo: String,
        itemNo: String,
        itemSubno: String,
        callback: Callback<MutableList<PriceTagDiscountTime>>
    ) {
        launch(loadingMsg = "获取最近一次的折扣时间段") {
            val orderDetaiReq = OrderDetaiReq()
            with(orderDetaiReq) {
                this.BranchNo = branchNo
                this.ItemId = itemNo
                this.ItemSubNo = itemSubno
            }
            val request = CommonRequest(
                "ma_pr_get_barcodediscounttimeslot_list", orderDetaiReq)
            val params = request.realUrl()
             val res =api.getBarcodeDiscountTimeslotList(params,request)
            if (ApiResultUtils.isSucceeded(res)){
                // A null list becomes an empty list, so observers are cleared instead of keeping
                // old time slots.
                _priceTagDiscountTime.postValue(res.data.list?.toMutableList() ?: ArrayList())
                // The callback gets its own new list, separate from the one posted to LiveData, so
                // changing one does not affect the other.
                callback.callBack(res.data.list?.toMutableList() ?: ArrayList())
            }else{
                if (ApiResultUtils.isLogout(res)){
                    _state.emit(PriceTagDiscountState.Logout(res.Message))
                }else{
                    throw  CodeException(res)
                }
            }
        }
    }
/**
 * 获取订单明细
 * */
    fun getPricetagDiscountDetails(sheetNo: String) {
        launch(loadingMsg = "获取订单明细") {
            val orderDetaiReq = OrderDetaiReq()
            with(orderDetaiReq) {
                this.SheetNo = sheetNo
            }
            val request = CommonRequest("ma_pr_get_barcodediscount_info", orderDetaiReq)
            val params = request.realUrl()
            val res = api.getPriceTagDiscountDetails(params, request)
            if (ApiResultUtils.isSucceeded(res)){
                // Nothing is emitted for an empty result, so the screen gets no GetOrderDetail
                // state in that case.
                res.data.list!!.apply {
                    if (isNotEmpty()){
                        _state.emit(PriceTagDiscountState.GetOrderDetail(toMutableList()))
                    }
                }
            }else{
                if (ApiResultUtils.isLogout(res)){
                    _state.emit(PriceTagDiscountState.Logout(res.Message))
                }else{
                    throw CodeException(res)
                }
            }
        }
    }

    /**
     * 保存折扣价签
     */

    fun savePriceTagDiscount(req: InsertDiscountReq) {
        // If the block fails, observers still get a SaveOrder state, with an empty map and the
        // error, so success and failure arrive through one state type.
        launch(true, loadingMsg = "正在生成折扣价签..", errorBlock = {
            _state.emit(PriceTagDiscountState.SaveOrder(HashMap(), it))
        }) {
            req.SheetNo = SheetNo
            val request = CommonRequest ("ma_pr_insert_barcodediscount", req)
            val params = request.realUrl()
            val res = api.savePriceTagDiscount(params, request)
            if (ApiResultUtils.isSucceeded(res)) {
                // The server's map is changed in place, adding the request's pricing and print
                // values. The map emitted below therefore carries both the server fields and these
                // inputs. The print number falls back to "1" when the request has none.
                res.data.single?.let {
                    val map = it as HashMap<String, Any?>
                    map["FreshFlag"] = req.FreshFlag
                    map["DisAmount"] = req.DisAmount
                    map["OriginalPrice"] = req.OriginalPrice
                    map["LocalFreshFlag"] = req.LocalFreshFlag
                    map["printNumber"] = req.PrintNumber ?: "1"
                    SheetNo = map["SheetNo"].toString()
                }
                // Emits the same map object that was filled in above.
                res.data.single!!.let {
                    _state.emit(PriceTagDiscountState.SaveOrder(it as HashMap<String, String>, null))
                }
            } else {
                if (ApiResultUtils.isLogout(res)) {
                    _state.emit(PriceTagDiscountState.Logout(res.Message))
                } else {
                    throw CodeException(res)
                }
            }
        }
    }

    /**
     * Callers get only the read-only LiveData views of the two lists.
     */
    fun getPriceTagDiscountTime(): LiveData<MutableList<PriceTagDiscountTime?>> = priceTagDiscountTime
    fun getPriceTagDiscountCode(): LiveData<MutableList<PriceTagDiscountCode?>> = priceTagDiscountCode

    /**
     * 去掉小数点后不必要的几个0
     */
    fun removeTrailingZeros(str: String): String {
        // The first step drops an all-zero fraction together with its dot: "12.00" becomes "12".
        // The second step cannot do this, because its lazy group would match just "." and leave
        // "12.".
        var result = str.replace("\\.0+$".toRegex(), "")
        // The lazy group keeps the digits before the trailing zeros, so "12.500" becomes "12.5". A
        // value with no dot, such as "100", matches neither pattern and stays unchanged.
        result = result.replace("(\\.\\d*?)0+$".toRegex(), "$1")
        return result
    }


}
