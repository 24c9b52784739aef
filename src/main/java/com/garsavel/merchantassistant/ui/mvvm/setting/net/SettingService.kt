/*
 * Declares Retrofit suspend calls that POST a CommonRequest body to an address the caller
 * supplies, to fetch setting categories, fetch the items of a given SettingCategory, and send an
 * UpdateSettingRequest. The companion holds three name constants and a factory that builds the
 * service.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.net

import app.util2.AppUtils

import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingCategory
import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingItem
import com.garsavel.merchantassistant.ui.mvvm.setting.model.UpdateSettingRequest

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface SettingService {
    @POST
    suspend fun getSettingCategories(
        @Url url: String,
        @Body request: CommonRequest<Unit>
    ): HttpResult<BaseData1<SettingCategory>>

    @POST
    suspend fun getSettingItems(
        @Url url: String,
        @Body request: CommonRequest<SettingCategory>
    ): HttpResult<BaseData1<SettingItem>>

    /**
     * The body is typed as Unit, so the caller gets no data back, only the HttpResult wrapper.
     */
    @POST
    suspend fun updateSettings(
        @Url url: String,
        @Body request: CommonRequest<UpdateSettingRequest>
    ): HttpResult<Unit>

    companion object {
        const val ma_pr_get_system_type = "ma_pr_get_system_type"
        const val ma_pr_get_system_type_info = "ma_pr_get_system_type_info"
        const val ma_pr_update_mulitisystem = "ma_pr_update_mulitisystem"

        // Each call builds a new HTTP client and Retrofit instance through AppUtils and returns a
        // new proxy.
        fun createService(): SettingService {
            return AppUtils.createRetrofit(AppUtils.createHttpClient()).create(SettingService::class.java)
        }
    }
}
