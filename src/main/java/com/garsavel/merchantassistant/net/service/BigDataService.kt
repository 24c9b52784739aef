/*
 * Declares two signed RxJava calls to a big-data API and one unsigned shop-type update. The signed
 * calls send the same BigDataRequest body and a fixed biz header, plus sign and timestamp headers
 * that the caller computes. They differ only in the payload type that BaseBigDataResp carries. The
 * companion holds request codes, a path and two domains as separate strings. Callers combine them
 * into the Url argument and fill the codes into the request themselves. create builds a new
 * Retrofit instance on the AppUtils client.
 */
package com.garsavel.merchantassistant.net.service

import io.reactivex.Observable
import app.util2.AppUtils
import com.garsavel.merchantassistant.ui.mvvm.entity.BaseBigDataResp
import com.garsavel.merchantassistant.ui.mvvm.entity.BigDataRequest
import com.garsavel.merchantassistant.ui.mvvm.entity.DigitizationRequest
import com.garsavel.merchantassistant.ui.mvvm.entity.DigitizationResponse
import com.garsavel.merchantassistant.ui.mvvm.entity.ItemPriceInfo
import com.garsavel.merchantassistant.ui.mvvm.entity.ProvinceInfo
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface BigDataService {

    companion object {

        const val CODE_PROVINCE = "dwt-province"

        const val CODE_ITEM_PRICE_SHOW = "dwt-item-price-show" //商品调价-中位数（附近商东东）查询


        const val PATH_SHOP_TYPE_MODIFY = "/api/shop/modifyRetailFormatId"

        val BIG_DATA_DOMAIN = "https://api-gaia.bigdata.vendor.example/api/v1"
        val DIGITIZATION_DOMAIN = "https://base-api.cs.vendor.example"



        fun create(): BigDataService {
            val retrofit = AppUtils.createRetrofit(AppUtils.createHttpClient())
            return retrofit.create(BigDataService::class.java)
        }

    }

    /**
     * The static header is merged with the sign and timestamp parameter headers on every request.
     * The timestamp is sent as the decimal text of the Long.
     */
    @POST
    @Headers(
        "biz: dwt",
    )
    fun getProvince(
        @Header("sign") sign: String,
        @Header("timestamp") timestamp: Long,
        @Url url: String,
        @Body request: BigDataRequest
    ): Observable<BaseBigDataResp<ProvinceInfo>>


    /**
     * 商品调价-中位数（附近商东东）查询
     */
    @POST
    @Headers(
        "biz: dwt",
    )
    fun getItemPriceShow(
        @Header("sign") sign: String,
        @Header("timestamp") timestamp: Long,
        @Url url: String,
        @Body request: BigDataRequest
    ): Observable<BaseBigDataResp<ItemPriceInfo>>



    /**
     * This call adds no sign, timestamp or biz header. It returns DigitizationResponse directly
     * rather than inside BaseBigDataResp.
     */
    @POST
    fun updateShopType(
        @Url url: String,
        @Body request: DigitizationRequest
    ): Observable<DigitizationResponse>
}
