/*
 * Declares form-encoded POST calls to endpoints that the caller supplies, wrapping every response
 * in YunShangApiHttpResult. The version check and the upgrade each come twice, as an RxJava
 * Observable method and as a suspend method, with identical form keys. The two variants must be
 * kept in step when a field changes. The companion provides the endpoint strings. The version
 * check address is absolute and includes scheme and host, while the upgrade path is relative. The
 * interface has no factory method, so callers create it from their own Retrofit instance, whose
 * base URL decides where the relative path resolves.
 */
package com.garsavel.merchantassistant.net.service

import io.reactivex.Observable
import com.garsavel.merchantassistant.net.httpResult.YunShangApiHttpResult
import com.garsavel.merchantassistant.net.request.OrganResp
import com.garsavel.merchantassistant.net.response.AssistantResp
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface AssistantService {

    @FormUrlEncoded
    @POST
    fun checkAssistantVersion(
        @Url url: String,
        @Field("CustId") custId: String,
        @Field("BranchNo") branchNo: String
    ): Observable<YunShangApiHttpResult<AssistantResp>>

    @FormUrlEncoded
    @POST
    suspend fun checkAssistantVersionKt(
        @Url url: String,
        @Field("CustId") custId: String,
        @Field("BranchNo") branchNo: String
    ): YunShangApiHttpResult<AssistantResp>


    @FormUrlEncoded
    @POST
    fun updateAssistant(
        @Url url: String,
        @Field("CustId") custId: String,
        @Field("BranchNo") branchNo: String,
        @Field("Values") values: String
    ): Observable<YunShangApiHttpResult<Long>>

    @FormUrlEncoded
    @POST
    suspend fun updateAssistantKt(
        @Url url: String,
        @Field("CustId") custId: String,
        @Field("BranchNo") branchNo: String,
        @Field("Values") values: String
    ): YunShangApiHttpResult<Long>


    /**
     * The form key here is the lower-case custid, unlike the CustId key in the other calls.
     * Retrofit sends keys exactly as written, so keep the case when editing.
     */
    @FormUrlEncoded
    @POST
    fun getOrganId(
        @Url url: String,
        @Field("custid") custid: String
    ): Observable<YunShangApiHttpResult<OrganResp>>


    companion object {
        // A getter returns a fixed string on every access. CheckAssistantVersion reads it once,
        // when the companion is initialised.
        private val URL_HEAD: String
            get() = "https://shopservice.cloud.vendor.example/api/base/TcpCommand"

        private val CheckAssistantVersion = URL_HEAD + "/GetMiddlewareVersion"

        // This path has no scheme, host or leading slash. Retrofit therefore resolves it against
        // the base URL of the Retrofit instance that created the service, not against URL_HEAD.
        private val UpdateAssistant = "MerchantAssistant/MiddlewareUpgrade"

        fun getCheckAssistantVersion(): String {
            return CheckAssistantVersion
        }

        fun getUpdateAssistant(): String {
            return UpdateAssistant
        }
    }

}
