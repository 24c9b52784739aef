package com.jalsafen.pay.network

import com.google.gson.Gson
import com.torderel.cashbox.minisdk.f_2
import hl.a_2
import retrofit2.Retrofit
import net.jalvovia.w_2
import net.jalvovia.x_2
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

object RetrofitManager1 {
    private val serviceMap = ConcurrentHashMap<String, Any?>()

    private fun createRetrofit(url: String) : Retrofit {
        // Each base URL gets its own client, without the logging interceptor that RetrofitManager
        // adds.
        val okClient = x_2(w_2().c(15, TimeUnit.SECONDS).d(15, TimeUnit.SECONDS).e(15, TimeUnit.SECONDS))

        return f_2(19).apply {
            b = okClient
            H(url)
            G(a_2.a(Gson()))
        }.I()
    }

    // Services are cached per base URL
    @Suppress("UNCHECKED_CAST")
    fun <T> getService(clz: Class<T>, url: String) : T {
        return if (serviceMap.containsKey(url)) {
            // If the entry disappeared after containsKey, a new service is built and stored again.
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
