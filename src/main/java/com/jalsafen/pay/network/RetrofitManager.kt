/*
 * Declares POST endpoints that take their URL on each call, send either a JSON body or form
 * fields, and return the reply as a String. They are built on one shared OkHttp client with
 * 15-second timeouts and a logging interceptor.
 */
package com.jalsafen.pay.network

import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.jalsafen.pay.bean.OpenApiReqBean
import com.jalsafen.pay.bean.XddPayReqBean
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

    interface RetrofitManager {

        @Headers("Content-Type: application/json")
        @POST
        suspend fun postReq(@Url url: String, @Body reqBean: XddPayReqBean<OpenApiReqBean>): String

        /**
         * Sends each map entry as a form-encoded field.
         */
        @FormUrlEncoded
        @POST
        suspend fun postReq(@Url url: String, @FieldMap request: Map<String, String>): String

        companion object {
            private val okClient = OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).writeTimeout(15, TimeUnit.SECONDS).apply {
                interceptors().add(MyHttpLogInterceptor())
            }.build()

            private val retrofit: Retrofit = Retrofit.Builder().apply {
                client(okClient)
                baseUrl(UrlConsts.HOST)
                // Retrofit asks converter factories in the order they were added, so this factory
                // is offered each type before Gson.
                addConverterFactory(MyStringBodyConverterFactory())
                addConverterFactory(GsonConverterFactory.create(Gson()))
            }.build()

            // Each call takes UrlConsts.HOST as it is then, so requests follow the domain check's switch
            // to the backup host and back.
            fun create() = retrofit.newBuilder().baseUrl(UrlConsts.HOST).build().create(RetrofitManager::class.java)
        }
    }
