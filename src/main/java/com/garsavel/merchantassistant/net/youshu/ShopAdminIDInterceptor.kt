/*
 * Sets a "shopAdminId" header on every request from the id stored in YouShuSP, and sends "-1" when
 * no id has been stored.
 */
package com.garsavel.merchantassistant.net.youshu

import okhttp3.Interceptor
import okhttp3.Response
import prefs.SpHelper

/**
 * 拦截器，每次请求接口的时候添加“shopAdminId”
 */
class ShopAdminIDInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        builder.addHeader(
            "shopAdminId",
            SpHelper.getInstance("YouShuSP").preferences.getLong("SHOP_ADMIN_ID", -1L).toString()
        )
        return chain.proceed(builder.build())
    }
}
