package com.jalsafen.pay.network

import com.google.gson.Gson
import com.torderel.cashbox.minisdk.f_2
import com.jalsafen.pay.bean.OpenApiReqBean
import com.jalsafen.pay.bean.XddPayReqBean
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url
import retrofit2.Retrofit
import net.jalvovia.w_2
import net.jalvovia.x_2
import java.util.concurrent.TimeUnit

    interface RetrofitManager {

        /**
         * Only this overload declares a JSON Content-Type header; both overloads return the raw
         * response body as a String.
         */
        @Headers("Content-Type: application/json")
        @POST
        suspend fun postReq(@Url url: String, @Body reqBean: XddPayReqBean<OpenApiReqBean>): String

        @FormUrlEncoded
        @POST
        suspend fun postReq(@Url url: String, @FieldMap request: Map<String, String>): String

        companion object {
            private val okClient = x_2(w_2().c(15, TimeUnit.SECONDS).d(15, TimeUnit.SECONDS).e(15, TimeUnit.SECONDS).apply {
                c_2.add(MyHttpLogInterceptor())
                b = s6.k_2(0, 0, 0, 0, 8160, null, vj.d_2.l, false, false)
            })

            private val retrofit: Retrofit = f_2(19).apply {
                b = okClient
                // UrlConsts.HOST is read once, when this companion initializes, so changing HOST
                // afterwards does not change this instance.
                H(UrlConsts.HOST)
                G(MyStringBodyConverterFactory())
                G(hl.a_2.a(Gson()))
            }.I()

            fun create() = retrofit.create(RetrofitManager::class.java)
        }
    }
