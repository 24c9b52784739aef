/*
 * Declares the endpoints for system settings, customer extension info and wholesale operation
 * logs, all answered in the YunShangApiHttpResult wrapper. Every method takes a full URL through
 * @Url. The settings and customer-info calls default it to a companion getter that picks the host
 * from ErpVersionType on each access. The two operation-log calls have no default, and the
 * companion's log URLs always use the fixed YUN_SHANG_URL_HEAD whatever the ERP type.
 */
package com.garsavel.merchantassistant.net.service

import app.util2.AppUtils
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.bean.FreshOperationLogSearchBean
import com.garsavel.merchantassistant.bean.FreshOperationLogUploadBean
import com.garsavel.merchantassistant.db.bean.freshLog.OperateLogData
import com.garsavel.merchantassistant.net.httpResult.YunShangApiHttpResult
import com.garsavel.merchantassistant.net.request.GetYunShangSettingRequest
import com.garsavel.merchantassistant.net.request.GetYunShangSettingResponse
import com.garsavel.merchantassistant.net.request.InsertOrUpdateSysSettingRequest
import com.garsavel.merchantassistant.net.response.CustInfoSetting
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface YunShangApiService {

    @POST()
    fun getSysSettingList(
        @Url url: String = getSysSettingList,
        @Body requestBody: GetYunShangSettingRequest
    ): io.reactivex.Observable<YunShangApiHttpResult<List<GetYunShangSettingResponse>>>

    @POST()
    fun insertOrUpdateSysSetting(
        @Url url: String = insertOrUpdateSysSetting,
        @Body requestBody: InsertOrUpdateSysSettingRequest
    ): io.reactivex.Observable<YunShangApiHttpResult<Any?>>

    /**
     * As a suspend call, Retrofit returns the wrapper directly and reports an HTTP failure by
     * throwing rather than through an Observable.
     */
    @POST
    suspend fun getCustExtInfo(
        @Url url: String = getCustExtInfo,
        @Body requestBody: GetYunShangSettingRequest
    ): YunShangApiHttpResult<CustInfoSetting>

    @POST
    suspend fun updateCustExtInfo(
        @Url url: String = updateCustExtInfo,
        @Body request: CustInfoSetting
    ): YunShangApiHttpResult<Any?>


    /**
     * 批发新增操作记录
     */
    @POST
    suspend fun insertDistributionOperationLog(
        @Url url: String,
        @Body request: FreshOperationLogUploadBean
    ): YunShangApiHttpResult<Boolean>

    /**
     * 批发新增操作记录-查询
     */
    @POST
    suspend fun getDistributionOperationLog(
        @Url url: String,
        @Body request: FreshOperationLogSearchBean
    ): YunShangApiHttpResult<List<OperateLogData>>

    companion object {
        // Uses the shared AppUtils.retrofit; the absolute URLs from the companion override its
        // base URL.
        fun create(): YunShangApiService {
            return AppUtils.retrofit.create(YunShangApiService::class.java)
        }

        private const val SUFFIX = "/base/Manage"
        private const val SUFFIX2 = "/base/CustInfo"

        private val YUN_SHANG_URL_HEAD = "https://shopservice.cloud.vendor.example/api"

        /**
         * 批发新增操作记录
         */
        val insertDistributionOperationLog: String
            get() = YUN_SHANG_URL_HEAD + INSERT_DISTRIBUTION_OPERATION_LOG
        private const val INSERT_DISTRIBUTION_OPERATION_LOG = "/MerchantAssistantApi/MerchantAssistant2/InsertDistributionOperationLog"

        /**
         * 批发新增操作记录-查询
         */
        val searchDistributionOperationLog: String
            get() = YUN_SHANG_URL_HEAD + SEARCH_DISTRIBUTION_OPERATION_LOG
        private const val SEARCH_DISTRIBUTION_OPERATION_LOG = "/MerchantAssistantApi/MerchantAssistant2/SearchDistributionOperationLog"

        // A getter, not a stored value, so ErpVersionType is checked every time: YunFan first,
        // then XiaoWaSaas, otherwise the same host as YUN_SHANG_URL_HEAD.
        private val URL_HEAD: String
            get() {
                return if (ErpVersionType.isYunFan()) {
                    "https://yunfan-api.vendor.example/app/api/"
                } else if (ErpVersionType.isXiaoWaSaas()) {
                    "http://xw.tyun.vendor.example:7999/DWTAPI/api/"
                } else {
                    "https://shopservice.cloud.vendor.example/api"
                }
            }

        val getSysSettingList: String
            get() {
                // Chosen with erpIsXiaoWa, a separate check from the isXiaoWaSaas test in
                // URL_HEAD, and this path leaves out SUFFIX.
                return if (ErpVersionType.erpIsXiaoWa()) {
                    URL_HEAD + "MerchantAssistant/GetSysSettingList"
                } else {
                    // In the fallback case the result is the head followed by
                    // /base/Manage/GetSysSettingList.
                    URL_HEAD + SUFFIX + "/GetSysSettingList"
                }
            }

        val insertOrUpdateSysSetting: String
            get() {
                return if (ErpVersionType.erpIsXiaoWa()) {
                    URL_HEAD + "MerchantAssistant/InsertOrUpdateSysSetting"
                } else {
                    URL_HEAD + SUFFIX + "/InsertOrUpdateSysSetting"
                }
            }

        // The customer-info URLs have no XiaoWa branch and always put SUFFIX2 under URL_HEAD.
        val getCustExtInfo: String
            get() {
                return URL_HEAD + SUFFIX2 + "/GetCustExtInfo"
            }

        val updateCustExtInfo: String
            get() {
                return URL_HEAD + SUFFIX2 + "/UpdateCustExtInfo"
            }
    }
}
