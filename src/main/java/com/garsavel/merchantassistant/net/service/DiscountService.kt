/*
 * Declares the Retrofit calls for price-tag discount settings and builds the single client they
 * run on. A lazily created, synchronized singleton wraps a client made just for this service, with
 * its own timeouts and four interceptors, in AppUtils.createRetrofit, and create() hands out that
 * same proxy. The list call returns a cold RxJava Observable, while details, codes, time slots and
 * save are suspend calls. Each call takes its target as @Url with a CommonRequest body, and the
 * companion constants hold procedure-style names.
 */
package com.garsavel.merchantassistant.net.service

import app.network.RequestInterceptor
import app.util2.AppUtils
import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import com.garsavel.merchantassistant.app.delegate.netWorkPlugin
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.interceptor.RetryAndChangeUrlInterceptor
import com.garsavel.merchantassistant.net.request.InsertDiscountReq
import com.garsavel.merchantassistant.net.request.OrderDetaiReq
import com.garsavel.merchantassistant.net.request.PostSearchDate
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.PriceTagDiscountCode
import com.garsavel.merchantassistant.net.response.PriceTagDiscountDetailRes
import com.garsavel.merchantassistant.net.response.PriceTagDiscountRes
import com.garsavel.merchantassistant.net.response.PriceTagDiscountTime
import io.reactivex.Observable
import okhttp3.OkHttpClient
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import java.util.concurrent.TimeUnit

/**
 * Each call is a POST whose url comes only from the caller. Retrofit resolves a relative value
 * such as a companion constant against the base URL set up by AppUtils.createRetrofit.
 */
interface DiscountService {
    companion object {
        /**
         * With SYNCHRONIZED, only the first thread to access the service builds the client and the
         * others wait for it. If createService throws, nothing is cached and the next access tries
         * again.
         */
        private val service: DiscountService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            createService()
        }
        private fun createService(): DiscountService {

            // This builder is local to createService, so the timeouts and interceptors set below
            // apply only to this service's calls.
            val builder = OkHttpClient.Builder()
            // A connect attempt gives up after 5 s. The 30 s read and write limits below count per
            // socket operation, not for the whole call.
            builder.connectTimeout(5, TimeUnit.SECONDS)
            builder.readTimeout(30, TimeUnit.SECONDS)
            builder.writeTimeout(30, TimeUnit.SECONDS)
            /** 失败重试  */
            val interceptor = RetryAndChangeUrlInterceptor()
            // Added first, this is the outermost application interceptor. Any further
            // chain.proceed it makes passes again through the three interceptors added after it.
            builder.interceptors().add(interceptor)
            builder.interceptors().add(RequestInterceptor(0))
            // Logging comes after RequestInterceptor(0), so it records the request as the earlier
            // interceptors left it.
            builder.interceptors().add(AppUtils.createLoggingInterceptor())
            // addInterceptor appends to the same list as interceptors().add. That makes the
            // Flipper interceptor the last application interceptor before the network.
            val client2 = builder.addInterceptor(FlipperOkhttpInterceptor(netWorkPlugin)).build()
            val retrofit = AppUtils.createRetrofit(client2)

            return retrofit.create(DiscountService::class.java)
        }


        fun create(): DiscountService {
            // Returns the same proxy on every call once the lazy block has run.
            return service
        }


        /**
         * Named in the doc comment of getBarcodeDiscountCodeList.
         */
        const val ma_pr_get_barcodediscountcode_list = "ma_pr_get_barcodediscountcode_list"

        /**
         * 获取价签设置列表
         */
        const val ma_pr_get_barcodediscount_list = "ma_pr_get_barcodediscount_list"

        /**
         * 获取详情
         */
        const val ma_pr_get_barcodediscount_info = "ma_pr_get_barcodediscount_info"

        /**
         * 有用的系统配置列表
         */
        const val ma_pr_get_system_varlist = "ma_pr_get_system_varlist"

        /**
         * 保存价签折扣设置
         */
        const val ma_pr_insert_barcodediscount = "ma_pr_insert_barcodediscount"

        /**
         * Named in the doc comment of getBarcodeDiscountTimeslotList.
         */
        const val ma_pr_get_barcodediscounttimeslot_list = "ma_pr_get_barcodediscounttimeslot_list"
    }



    /**
     * 获取调价折扣设置列表(ma_pr_get_barcodediscount_list)
     */
    @POST
    fun getPriceTagDiscountList(
        @Url url: String,
        @Body orderDetaiReq: CommonRequest<PostSearchDate>
    ): Observable<HttpResult<BaseData1<PriceTagDiscountRes>>>

    /**
     * 获取调价折扣设置详情(ma_pr_get_barcodediscount_info)
     */
    @POST
    suspend fun getPriceTagDiscountDetails(
        @Url url: String,
        @Body orderDetaiReq: CommonRequest<OrderDetaiReq>
    ): HttpResult<BaseData1<PriceTagDiscountDetailRes>>

    /**
     * 获取折扣码列表(ma_pr_get_barcodediscountcode_list)
     */
    @POST
    suspend fun getBarcodeDiscountCodeList(
        @Url url: String,
        @Body orderDetaiReq: CommonRequest<OrderDetaiReq>
    ): HttpResult<BaseData1<PriceTagDiscountCode>>

    /**
     * 折扣时段(ma_pr_get_barcodediscounttimeslot_list)
     */
    @POST
    suspend fun getBarcodeDiscountTimeslotList(
        @Url url: String,
        @Body orderDetaiReq: CommonRequest<OrderDetaiReq>
    ): HttpResult<BaseData1<PriceTagDiscountTime>>

    /**
     * 保存调价折扣设置(ma_pr_insert_barcodediscount)
     */
    @POST
    suspend fun savePriceTagDiscount(
        @Url url: String,
        @Body orderDetaiReq: CommonRequest<InsertDiscountReq>
    ): HttpResult<BaseData1<HashMap<String, String>>>
}
