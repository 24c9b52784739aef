/*
 * Declares the Retrofit calls that read and save OCR field-mapping data, each a POST to a
 * caller-supplied @Url with a CommonRequest body. The two read calls return different shapes: the
 * Rx one yields BaseData1<FieldMappingItem> rows and sends only when subscribed, while the suspend
 * one returns a FieldMappingResp.
 */
package com.garsavel.merchantassistant.net.service

import app.util2.AppUtils
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.ui.mvvm.fieldMapping.bean.FieldMappingInsertParam
import com.garsavel.merchantassistant.ui.mvvm.fieldMapping.bean.FieldMappingItem
import com.garsavel.merchantassistant.ui.mvvm.fieldMapping.bean.FieldMappingResp
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

// 字段映射接口定义
interface FieldMappingService {
    companion object {
        /**
         * Builds a new proxy from AppUtils.retrofit on every call and keeps none, so it uses
         * whatever instance that property holds at the moment of the call.
         */
        fun create(): FieldMappingService {
            return AppUtils.retrofit.create(FieldMappingService::class.java)
        }
        /**
         * 获取字段映射数据
         */
        const val ma_pr_get_PrBill_Ocr = "ma_pr_get_PrBill_Ocr"

        /**
         * 更新字段映射数据
         */
        const val ma_pr_update_PrBill_Ocr = "ma_pr_update_PrBill_Ocr"
    }


    /**
     * OCR差异映射-读取
     */
    @POST
    fun loadFieldMappingDataSync(
        @Url url: String,
        @Body commonRequest: CommonRequest<Any>
    ): Observable<HttpResult<BaseData1<FieldMappingItem>>>


    /**
     * OCR差异映射-读取
     */
    @POST
    suspend fun loadFieldMappingData(
        @Url url: String,
        @Body commonRequest: CommonRequest<Any>
    ): HttpResult<FieldMappingResp>


    /**
     * OCR差异映射-保存
     * 更新订单
     */
    @POST
    suspend fun updateFieldMappingData(
        @Url url: String,
        @Body commonRequest: CommonRequest<FieldMappingInsertParam>
    ): HttpResult<Any>
}
