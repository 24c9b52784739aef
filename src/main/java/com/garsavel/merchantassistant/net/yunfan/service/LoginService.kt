package com.garsavel.merchantassistant.net.yunfan.service

import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.yunfan.YunFanApi
import com.garsavel.merchantassistant.net.yunfan.bean.LoginRequest
import com.garsavel.merchantassistant.net.yunfan.bean.LoginResponse
import com.garsavel.merchantassistant.net.yuyun.YuYunApi
import il.a_2
import il.i_2
import il.o
import app.defaults.g

interface LoginService {
    companion object {
        private const val LOGIN = "login"
        /**
         * Evaluated on every access, so each call picks the backend from ErpVersionType.isYunFan
         * as it stands at that moment.
         */
        val loginService: LoginService
            get() = if (ErpVersionType.isYunFan)
                YunFanApi.getRetrofit().b(LoginService::class.java)
            else
                YuYunApi.getRetrofit().b(LoginService::class.java)
    }

    /**
     * Both backends receive the same relative path, LOGIN.
     */
    @o(LOGIN)
    fun login(
        @a_2
        request: LoginRequest,
        @i_2("businessVersion")
        businessVersion: String,
        @i_2("archivesVersion")
        archivesVersion: String
    ): g<HttpResult<LoginResponse>>
}
