/*
 * Declares delivery-business endpoints: a priced-item lookup that returns an RxJava Observable,
 * and two suspend order-master queries whose URL is chosen by the caller. Instances come from the
 * shared AppUtils.retrofit.
 */
package com.garsavel.merchantassistant.net.service

import app.util2.AppUtils
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.GetItemDeliveryPriceRequest
import com.garsavel.merchantassistant.net.request.OrderMasterReq
import com.garsavel.merchantassistant.net.response.DeliveryPrice
import com.garsavel.merchantassistant.net.response.MasterBean
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface DeliveryBusinessService {

    /**
     * This is the only method here with a default URL, GetItemDeliveryPrice, and the only one
     * built on an Observable rather than suspend.
     */
    @POST
    fun getItemDeliveryPrice(@Url url: String = GetItemDeliveryPrice, @Body request: GetItemDeliveryPriceRequest):io.reactivex.Observable<HttpResult<List<DeliveryPrice>>>

    @POST
    suspend fun getOrderMaster(@Url url: String, @Body orderMasterReq: OrderMasterReq):HttpResult<List<MasterBean>>

    /**
     * The signature is identical to getOrderMaster, so the URL passed in decides which server
     * query runs.
     */
    @POST
    suspend fun getOriginalOrder(@Url url: String, @Body orderMasterReq: OrderMasterReq):HttpResult<List<MasterBean>>

    companion object{
        fun create(): DeliveryBusinessService = AppUtils.retrofit.create(DeliveryBusinessService::class.java)

        const val GetItemDeliveryPrice = "MerchantAssistant/GetDeliveryPrice"
    }
}
