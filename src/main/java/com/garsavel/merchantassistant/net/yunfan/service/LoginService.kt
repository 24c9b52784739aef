/*
 * Declares the login POST call and returns a Retrofit implementation of it from whichever client
 * ErpVersionType selects, so callers use one interface for both backends. Both version headers
 * default to values in the "yunFanSP" preferences store, with "1" when unset; Kotlin evaluates
 * these defaults on each call that omits them.
 */
package com.garsavel.merchantassistant.net.yunfan.service

import com.blankj.utilcode.util.SPUtils
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.yunfan.YunFanApi
import com.garsavel.merchantassistant.net.yunfan.bean.LoginRequest
import com.garsavel.merchantassistant.net.yunfan.bean.LoginResponse
import com.garsavel.merchantassistant.net.yuyun.YuYunApi
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import io.reactivex.Observable

interface LoginService {
    companion object {
        private const val LOGIN = "login"
        /**
         * A getter rather than a stored value: each access checks the version again and asks
         * Retrofit for a new proxy, so a version switch applies on the next use.
         */
        val loginService: LoginService
            get() = if (ErpVersionType.isYunFan())
                YunFanApi.retrofit.create(LoginService::class.java)
            else
                YuYunApi.getRetrofit().create(LoginService::class.java)
    }

    @POST(LOGIN)
    fun login(
        @Body
        request: LoginRequest,
        @Header("businessVersion")
        businessVersion: String = SPUtils.getInstance("yunFanSP").getString("businessVersion", "1"),
        @Header("archivesVersion")
        archivesVersion: String = SPUtils.getInstance("yunFanSP").getString("archivesVersion", "1")
    ): Observable<HttpResult<LoginResponse>>
}
