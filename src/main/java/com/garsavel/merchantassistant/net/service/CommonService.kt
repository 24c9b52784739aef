/*
 * Declares a mixed set of back-office calls: sales lists and details, unchecked return bills,
 * member groups, transfer-in details, print column settings, job time records, item
 * classifications, requisition templates, last purchase prices, breakage reasons, an AI module
 * flag, a refund status and takeout item stock states. Every method takes its endpoint as a Url
 * argument and returns a reactive type. Nothing is sent until that type is subscribed. The
 * companion holds the endpoint name strings. There is no factory method, so the caller's Retrofit
 * instance sets the base URL against which those names resolve. Requests and responses use
 * CommonRequest, HttpResult and BaseData1 from the net package.
 */
package com.garsavel.merchantassistant.net.service

import io.reactivex.Observable
import io.reactivex.Single
import com.garsavel.merchantassistant.bean.SalesDetailBean
import com.garsavel.merchantassistant.bean.SalesListBean
import com.garsavel.merchantassistant.db.bean.ItemCls
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.GeLastInPrice
import com.garsavel.merchantassistant.net.request.PostBranchItemSubNo
import com.garsavel.merchantassistant.net.request.PostBranchSup
import com.garsavel.merchantassistant.net.request.PostCustBranch
import com.garsavel.merchantassistant.net.request.PostDate
import com.garsavel.merchantassistant.net.request.PostFlowNo
import com.garsavel.merchantassistant.net.request.ProgramNameReq
import com.garsavel.merchantassistant.net.request.ProgramNameRes
import com.garsavel.merchantassistant.net.request.RowBaseReq
import com.garsavel.merchantassistant.net.request.TranInReq
import com.garsavel.merchantassistant.net.request.TranInfoResp
import com.garsavel.merchantassistant.net.request.XDDFullStatesRequest
import com.garsavel.merchantassistant.net.request.XDDModifyStatesRequest
import com.garsavel.merchantassistant.net.request.XQWMRefundStatus
import com.garsavel.merchantassistant.net.response.AssistantSyncResp
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.BreakageReasonInfo
import com.garsavel.merchantassistant.net.response.ItemPrintColumnBean
import com.garsavel.merchantassistant.net.response.PostAssistantSync
import com.garsavel.merchantassistant.net.response.TemplateDetailReq
import com.garsavel.merchantassistant.net.response.TemplateDetailResp
import com.garsavel.merchantassistant.net.response.TemplateItemResp
import com.garsavel.merchantassistant.net.response.XQFullOrSoldOutResp
import com.garsavel.merchantassistant.ui.mvvm.entity.CommonData
import com.garsavel.merchantassistant.ui.mvvm.entity.PostClassify
import com.garsavel.merchantassistant.ui.mvvm.entity.PostSheetNo
import com.garsavel.merchantassistant.ui.mvvm.entity.VipGroupData
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * 通用接口
 */
interface CommonService{

    /**
     * The values have no scheme, host or slash, so Retrofit treats them as relative to the base
     * URL. Their prefixes and case vary (ma_pr_, ma_wm_, Ma_pr_), and they are sent exactly as
     * written.
     */
    companion object {
        const val GetItemClassifyList = "ma_pr_get_itemcls_list"
        const val GetTranInDetail = "ma_pr_get_transferin_info"
        const val GetVipGroup = "ma_pr_get_vip_group" //获取会员组别

        /**
         * Unlike the other constants, these two names start with a lower-case letter. The value
         * strings must still match the server's names exactly.
         */
        const val optXddFullOrSold = "ma_wm_Pr_UpdateXddItemStockFlag"//更新商品状态
        const val checkXddFullSold = "ma_wm_Pr_GetXddFullOrSoldOutByBranchId"

        const val GetRequestGoodTemplate = "ma_pr_get_request_template"//要货报单模板
        const val GetRequestGoodTemplateDetail = "ma_pr_get_request_template_info"//要货报单模板详情

        /**
         * The version read and write send the same ProgramNameReq body. Only the response types
         * differ: a ProgramNameRes row for the read and a plain String for the write, each inside
         * BaseData1.
         */
        const val CheckKmBalanceRun = "Ma_pr_get_CheckKmBalanceRun" //查询版本
        const val SetKmBalanceRun = "Ma_pr_set_KmBalanceRun" //设置版本


        /**
         * The AI status read and update send the same CommonData.PostCash body. The read yields an
         * AIStatus inside BaseData1, while the update's BaseData1 payload is typed Any.
         */
        const val GetPosAIStatus = "Ma_pr_get_PosAIStatus" //获取AI模块状态

    }

    /**
     * 获取版本
     */
    @POST
    fun checkKmBalanceRun(
        @Url url: String,
        @Body request: CommonRequest<ProgramNameReq>
    ): Observable<HttpResult<BaseData1<ProgramNameRes>>>

    /**
     * 修改版本
     */
    @POST
    fun setKmBalanceRun(
        @Url url: String,
        @Body request: CommonRequest<ProgramNameReq>
    ): Observable<HttpResult<BaseData1<String>>>


    /**
     * Most calls wrap the payload in CommonRequest and read rows through
     * HttpResult<BaseData1<...>>, but the envelopes are not uniform, so check each signature.
     * optStateRequest alone returns Single rather than Observable.
     */
    @POST
    fun getSalesList(
        @Url url: String,
        @Body request: CommonRequest<PostDate>
    ): Observable<HttpResult<BaseData1<SalesListBean>>>

    /**
     * The sales detail comes back directly inside HttpResult, while the sales list is nested one
     * level deeper in BaseData1. Parsing code must follow that difference.
     */
    @POST
    fun getSalesDetail(
        @Url url: String,
        @Body request: CommonRequest<PostFlowNo>
    ): Observable<HttpResult<SalesDetailBean>>

    /**
     * 查询是否有未审核的单子
     */
    @POST
    fun getSupUnCheckedReturnBill(
        @Url url: String,
        @Body request: CommonRequest<PostBranchSup>
    ): Observable<HttpResult<BaseData1<PostSheetNo>>>


    /**
     * The body is typed CommonRequest<Any>, so any payload compiles, and the converter serialises
     * whatever the caller passes. A wrong payload type is only caught by the server.
     */
    @POST
    fun getVipGroup(
        @Url url: String,
        @Body request: CommonRequest<Any>
    ): Observable<HttpResult<BaseData1<VipGroupData>>>

    /**
     * The transfer-in detail returns TranInfoResp directly inside HttpResult, without a BaseData1
     * layer.
     */
    @POST
    fun getOrderDetail(
        @Url url: String,
        @Body request: CommonRequest<TranInReq>
    ): Observable<HttpResult<TranInfoResp>>

    /**
     * POS 小票打印 参数设置
     */
    @POST
    fun getFreshPrintColumn(
        @Url url: String,
        @Body req: CommonRequest<Any>
    ): Observable<HttpResult<BaseData1<ItemPrintColumnBean>>>

    //作业时间统计 start

    @POST
    fun getJobTimeInfoWithAllJob(
        @Url url: String,
        @Body request: PostCustBranch
    ): Observable<HttpResult<List<AssistantSyncResp>>>

    /**
     * Like the job time query above, this call sends its body bare, without CommonRequest. The
     * server's answer is a Boolean inside HttpResult.
     */
    @POST
    fun insertJobTimeInfo(
        @Url url: String,
        @Body request: PostAssistantSync
    ): Observable<HttpResult<Boolean>>
    //作业时间统计 end


    /**
     * 获取商品管理商品分类
     */
    @POST
    fun getItemClassifyList(
        @Url url: String,
        @Body request: CommonRequest<PostClassify>
    ): Observable<HttpResult<BaseData1<ItemCls>>>
    //要货管理 start

    @POST
    fun getGoodRequestTemplates(
        @Url url: String,
        @Body request: CommonRequest<Map<String, String>>
    ): Observable<HttpResult<BaseData1<TemplateItemResp>>>

    /**
     * The template detail returns TemplateDetailResp directly, while the template list is wrapped
     * in BaseData1 and sends a Map<String, String>. The map's keys become JSON field names exactly
     * as given.
     */
    @POST
    fun getGoodTemplateDetails(
        @Url url: String,
        @Body request: CommonRequest<TemplateDetailReq>
    ): Observable<HttpResult<TemplateDetailResp>>

    //要货管理 end

    /**
     * 获取商品最后进价
     */
    @POST
    fun getLastInPrice(
        @Url url: String,
        @Body request: CommonRequest<PostBranchItemSubNo>
    ): Observable<HttpResult<BaseData1<GeLastInPrice>>>

    /**
     * 获取商品报损原因列表
     */
    @POST
    fun getBreakageReason(
        @Url url: String,
        @Body request: RowBaseReq
    ): Observable<HttpResult<List<BreakageReasonInfo>>>

    /**
     * 获取AI状态
     */
    @POST
    fun getYYAIStatus(
        @Url url: String,
        @Body request: CommonRequest<CommonData.PostCash>
    ): Observable<HttpResult<BaseData1<CommonData.AIStatus>>>

    /**
     * 修改AI状态
     */
    @POST
    fun updateYYAIStatus(
        @Url url: String,
        @Body request: CommonRequest<CommonData.PostCash>
    ): Observable<HttpResult<BaseData1<Any>>>

    /**
     * 更新退款状态
     */
    @POST
    fun updateXQWMRefundStatus(
        @Url url: String,
        @Body request: CommonRequest<XQWMRefundStatus>
    ): Observable<HttpResult<BaseData1<String>>>

    /**
     * 商品售罄状态查询
     */
    @POST
    fun fullStateRequest(
        @Url url: String,
        @Body request: CommonRequest<XDDFullStatesRequest>
    ): Observable<HttpResult<BaseData1<XQFullOrSoldOutResp>>>

    /**
     * 商品状态更新
     */
    @POST
    fun optStateRequest(
        @Url url: String,
        @Body request: CommonRequest<XDDModifyStatesRequest>
    ): Single<HttpResult<BaseData1<Any>>>


}
