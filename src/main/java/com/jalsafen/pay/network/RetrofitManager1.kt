/*
 * Builds Retrofit services on demand and caches them by base URL. Each service gets its own OkHttp
 * client with 15-second timeouts and only the Gson converter.
 */
package com.jalsafen.pay.network

import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

object RetrofitManager1 {
    private val serviceMap = ConcurrentHashMap<String, Any?>()

    /**
     * Every call makes a new OkHttp client, so cached services for different URLs share no
     * connection pool.
     */
    private fun createRetrofit(url: String) : Retrofit {
        val okClient = OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).writeTimeout(15, TimeUnit.SECONDS).build()

        return Retrofit.Builder().apply {
            client(okClient)
            baseUrl(url)
            addConverterFactory(GsonConverterFactory.create(Gson()))
        }.build()
    }

    // Services are cached per base URL
    @Suppress("UNCHECKED_CAST")
    fun <T> getService(clz: Class<T>, url: String) : T {
        // The lookup and the store are separate steps, so concurrent first calls for one URL can
        // each build a service, and the last one stored is kept.
        return if (serviceMap.containsKey(url)) {
            serviceMap[url] as T? ?: (createRetrofit(url).create(clz).apply {
                serviceMap[url] = this
            })
        } else {
            createRetrofit(url).create(clz).apply {
                serviceMap[url] = this
            }
        }
    }
}
