package com.garsavel.merchantassistant.ui.mvvm.setting.net

import app.util2.AppUtils

import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingCategory
import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingItem
import com.garsavel.merchantassistant.ui.mvvm.setting.model.UpdateSettingRequest

import il.a_2
import il.o
import il.y_2

/**
 * The annotations on these methods take the endpoint per call, so the same interface serves each
 * of the method names below.
 */
interface SettingService {
    @o
    suspend fun getSettingCategories(
        @y_2 url: String,
        @a_2 request: CommonRequest<Unit>
    ): HttpResult<BaseData1<SettingCategory>>

    @o
    suspend fun getSettingItems(
        @y_2 url: String,
        @a_2 request: CommonRequest<SettingCategory>
    ): HttpResult<BaseData1<SettingItem>>

    @o
    suspend fun updateSettings(
        @y_2 url: String,
        @a_2 request: CommonRequest<UpdateSettingRequest>
    ): HttpResult<Unit>

    companion object {
        // Each constant's value equals its name, spelling included. Change both together, or
        // callers lose the match.
        const val ma_pr_get_system_type = "ma_pr_get_system_type"
        const val ma_pr_get_system_type_info = "ma_pr_get_system_type_info"
        const val ma_pr_update_mulitisystem = "ma_pr_update_mulitisystem"

        // Each call builds a fresh client and Retrofit instance through AppUtils.
        fun createService(): SettingService {
            return AppUtils.createRetrofit(AppUtils.createHttpClient()).create(SettingService::class.java)
        }
    }
}
