/*
 * Declares the Retrofit endpoints for the sorting workflow: sort orders, manufacturer sowing,
 * recheck tasks, turnover box codes, aggregated sort groups and their delivery orders. Every
 * method is a POST whose address comes from its @Url argument, so the caller supplies the full
 * address, usually built from a name in the companion object. Older calls return RxJava
 * Observables and newer ones are suspend functions, and the two styles are not interchangeable at
 * call sites. Most bodies are wrapped in CommonRequest, the two finish calls use
 * LongTimeCommonRequest, and saveSortGroup sends PostSortGroup unwrapped. getItemStock's default
 * address is evaluated on each call, so it follows NetUrl.finalNetUrl() at that moment.
 */
package com.garsavel.merchantassistant.net.service

import com.garsavel.merchantassistant.bean.ItemStockInfoBean
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.LongTimeCommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.ItemStockInfoReq
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.ItemPrintColumnBean
import com.garsavel.merchantassistant.net.response.SaveRespBean
import com.garsavel.merchantassistant.net.url.NetUrl
import com.garsavel.merchantassistant.net.url.UrlConstant
import com.garsavel.merchantassistant.ui.mvvm.entity.BoxCodeInfo
import com.garsavel.merchantassistant.ui.mvvm.entity.ChangeStatusRecheckBillReq
import com.garsavel.merchantassistant.ui.mvvm.entity.CheckCodeNoInfo
import com.garsavel.merchantassistant.ui.mvvm.entity.FinishSortOrderQty
import com.garsavel.merchantassistant.ui.mvvm.entity.MergeRecheckBillListReq
import com.garsavel.merchantassistant.ui.mvvm.entity.PostBoxCode
import com.garsavel.merchantassistant.ui.mvvm.entity.PostBranchOperId
import com.garsavel.merchantassistant.ui.mvvm.entity.PostGatherId
import com.garsavel.merchantassistant.ui.mvvm.entity.PostGatherNo
import com.garsavel.merchantassistant.ui.mvvm.entity.PostOrderList
import com.garsavel.merchantassistant.ui.mvvm.entity.PostPuBillStopSourceNoBean
import com.garsavel.merchantassistant.ui.mvvm.entity.PostRecheckOrderQty
import com.garsavel.merchantassistant.ui.mvvm.entity.PostSheetNo
import com.garsavel.merchantassistant.ui.mvvm.entity.PostSortGroup
import com.garsavel.merchantassistant.ui.mvvm.entity.PostSortOrder
import com.garsavel.merchantassistant.ui.mvvm.entity.PostSortOrderDetail
import com.garsavel.merchantassistant.ui.mvvm.entity.PostSortOrderPrint
import com.garsavel.merchantassistant.ui.mvvm.entity.PostSortOrderQty
import com.garsavel.merchantassistant.ui.mvvm.entity.PostSortSowingDetail
import com.garsavel.merchantassistant.ui.mvvm.entity.RecheckOrderDetail
import com.garsavel.merchantassistant.ui.mvvm.entity.SortDeliveryOrder
import com.garsavel.merchantassistant.ui.mvvm.entity.SortDeliveryOrderDetail
import com.garsavel.merchantassistant.ui.mvvm.entity.SortGroupDetail
import com.garsavel.merchantassistant.ui.mvvm.entity.SortGroupList
import com.garsavel.merchantassistant.ui.mvvm.entity.SortGroupOperator
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrder
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderDetail
import com.garsavel.merchantassistant.ui.mvvm.entity.SortTurnoverBoxItem
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 *
 * 分拣单
 */
interface SortService {

    /**
     * 获取登录人员有关的配送人员
     */
    @POST
    fun getDeliveryPersonYunfan(
        @Url url: String?,
    ): io.reactivex.Observable<HttpResult<List<SortGroupOperator>>>


    /**
     * 保存分拣单(包含调拨分拣单)
     */
    @POST
    fun saveSortOrder(
        @Url url: String?,
        @Body request: CommonRequest<PostSortOrder>?
    ): io.reactivex.Observable<HttpResult<BaseData1<PostSheetNo>>>

    /**
     *
     * 查询货架商品信息
     */
    @POST
    suspend fun getItemStock(
        @Url url: String? = NetUrl.finalNetUrl() + "MerchantAssistant2/GetItemStockInfo",
        @Body req: ItemStockInfoReq
    ): HttpResult<ItemStockInfoBean>?

    /**
     * 分拣单列表
     */
    @POST
    fun getSortOrderList(
        @Url url: String?,
        @Body request: CommonRequest<PostOrderList>?
    ): io.reactivex.Observable<HttpResult<BaseData1<SortOrder>>>

    /**
     * 分拣单详情
     */
    @POST
    fun getSortOrderDetail(
        @Url url: String?,
        @Body request: CommonRequest<PostSortOrderDetail>?
    ): io.reactivex.Observable<HttpResult<BaseData1<SortOrderDetail>>>

    /**
     * 厂家播种
     */
    @POST
    suspend fun getSortSowingDetail(
        @Url url: String?,
        @Body request: CommonRequest<PostSortSowingDetail>?
    ): HttpResult<BaseData1<SortOrderDetail>>

    /**
     * 厂家播种（按板）
     */
    @POST
    suspend fun getSortSowingByBoardDetail(
        @Url url: String?,
        @Body request: CommonRequest<PostSortSowingDetail>?
    ): HttpResult<BaseData1<SortOrderDetail>>


    /**
     * 获取分拣单预览商品列表
     */
    @POST
    fun getSortPrintData(
        @Url url: String?,
        @Body req: CommonRequest<PostSortOrderPrint>?
    ): io.reactivex.Observable<HttpResult<BaseData1<MutableMap<String?, String?>?>?>>

    /**
     * 保存分拣单数量
     */
    @POST
    fun saveSortOrderQty(
        @Url url: String?,
        @Body group: CommonRequest<PostSortOrderQty>?
    ): io.reactivex.Observable<HttpResult<BaseData1<Any>>>

    /**
     * 结束分拣
     */
    @POST
    fun finishSortOrder(
        @Url url: String?,
        @Body group: LongTimeCommonRequest<FinishSortOrderQty>?
    ): io.reactivex.Observable<HttpResult<BaseData1<Any>>>


    /**
     * 复核任务列表
     */
    @POST
    fun getRecheckList(
        @Url url: String?,
        @Body request: CommonRequest<PostOrderList>?
    ): io.reactivex.Observable<HttpResult<BaseData1<SortOrder>>>

    /**
     *  复核任务详情
     */
    @POST
    fun getRecheckDetail(
        @Url url: String?,
        @Body request: CommonRequest<PostSortOrderDetail>?
    ): io.reactivex.Observable<HttpResult<BaseData1<RecheckOrderDetail>>>

    /**
     * 保存复核单数量
     */
    @POST
    suspend fun saveRecheckOrderQty(
        @Url url: String?,
        @Body group: CommonRequest<PostRecheckOrderQty>?
    ): HttpResult<Any>

    /**
     * 结束复核
     */
    @POST
    fun finishRecheckOrder(
        @Url url: String?,
        @Body group: LongTimeCommonRequest<PostRecheckOrderQty>?
    ): io.reactivex.Observable<HttpResult<BaseData1<Any>>>

    /**
     * 获取周转箱编码
     */
    @POST
    fun getBoxCode(
        @Url url: String?,
        @Body request: CommonRequest<PostBoxCode>?
    ): io.reactivex.Observable<HttpResult<BaseData1<BoxCodeInfo>>>

    /**
     * 删除周转箱编码
     */
    @POST
    fun deleteMaxBoxCode(
        @Url url: String?,
        @Body postBoxCode: CommonRequest<PostBoxCode>?
    ): io.reactivex.Observable<HttpResult<BaseData1<Boolean>>>

    /**
     * 校验周转箱编码
     */
    @POST
    fun checkMaxBoxCode(
        @Url url: String?,
        @Body postBoxCode: CommonRequest<BoxCodeInfo>?
    ): io.reactivex.Observable<HttpResult<BaseData1<CheckCodeNoInfo>>>

    /**
     * 登记信息保存
     */
    @POST
    fun saveTurnoverBoxDetail(
        @Url url: String?,
        @Body postBoxCode: CommonRequest<SortTurnoverBoxItem>?
    ): io.reactivex.Observable<HttpResult<BaseData1<RecheckOrderDetail>>>


    /**
     * 获取分拣打印列配置
     */
    @POST
    fun getSortPrintColumn(
        @Url url: String?,
        @Body req: CommonRequest<Any>?
    ): io.reactivex.Observable<HttpResult<BaseData1<ItemPrintColumnBean>>>

    /**
     * 获取分拣聚合单列表
     */
    @POST
    fun getSortGroupList(
        @Url url: String?,
        @Body req: CommonRequest<Any>?
    ): io.reactivex.Observable<HttpResult<BaseData1<SortGroupList>>>

    /**
     * 获取分拣聚合单详情
     */
    @POST
    fun getSortGroupDetail(
        @Url url: String?,
        @Body request: CommonRequest<PostGatherNo>?
    ): io.reactivex.Observable<HttpResult<SortGroupDetail>>

    /**
     * 保存聚合单
     */
    @POST
    fun saveSortGroup(
        @Url url: String?,
        @Body group: PostSortGroup
    ): io.reactivex.Observable<HttpResult<BaseData1<PostGatherId>>>

    /**
     * 获取配送单列表
     */
    @POST
    fun getSortDeliveryOrderList(
        @Url url: String?,
        @Body request: CommonRequest<PostBranchOperId>?
    ): io.reactivex.Observable<HttpResult<BaseData1<SortDeliveryOrder>>>

    /**
     * 获取配送单详情
     */
    @POST
    fun getSortDeliveryOrderDetail(
        @Url url: String?,
        @Body request: CommonRequest<PostSheetNo>?
    ): io.reactivex.Observable<HttpResult<SortDeliveryOrderDetail>>

    /**
     * 查询停售的配货单据
     */
    @POST
    suspend fun getPuBillStopSourceNo(
        @Url url: String?,
        @Body request: CommonRequest<PostPuBillStopSourceNoBean>?
    ): HttpResult<BaseData1<PostPuBillStopSourceNoBean>>

    /**
     * 合签
     */
    @POST
    suspend fun mergeRecheckBillList(
        @Url url: String?,
        @Body request: CommonRequest<MergeRecheckBillListReq>?
    ): HttpResult<BaseData1<SaveRespBean>>


    /**
     * 检查是否还可以取消签收
     */
    @POST
    suspend fun checkCancelRecheckBill(
        @Url url: String?,
        @Body request: CommonRequest<ChangeStatusRecheckBillReq>?
    ): HttpResult<BaseData1<Any>>

    /**
     * 打开，签收，取消签收
     */
    @POST
    suspend fun changeStatusRecheckBill(
        @Url url: String?,
        @Body request: CommonRequest<ChangeStatusRecheckBillReq>?
    ): HttpResult<BaseData1<SortOrder>>

    companion object {

        /**
         * 保存分拣聚合 (read on each use, so it follows the server address in the settings)
         */
        val SaveSortGroup get() = UrlConstant.getDomainAssistant2() + "InsertAgrpGather"

        /**
         * 获取分拣聚合单列表
         */
        var GetSortGroupList = "Ma_pr_get_AgrpGather_List"

        /**
         * 获取分拣聚合单详情
         */
        var GetSortGroupDetail = "Ma_pr_get_AgrpGather_Info"

        /**
         * 获取分拣配送单列表
         */
        var GetSortDeliveryOrderList = "Ma_pr_get_AgrpGather_DsBill"

        /**
         * 获取分拣配送单详情
         */
        var GetSortDeliveryOrderDetail = "Ma_pr_get_AgrpGather_DsBill_Detail"

        /**
         * 保存分拣单(包含调拨分拣单)
         */
        var SaveSortOrder = "Ma_pr_get_AgrpGather_PuBill"

        /**
         * 分拣单列表
         */
        var GetSortOrderList = "Ma_pr_get_AgrpGather_PuBill_list"

        /**
         * 获取分拣单详情
         */
        var GetSortOrderDetail = "Ma_pr_get_AgrpGather_PuBill_info"

        /**
         * 厂家播种
         */
        var GetSortSowingDetail = "Ma_pr_get_AgrpGather_PuBill_info_Detail"

        /**
         * 保存分拣单数量
         */
        var SaveSortOrderQty = "Ma_pr_update_AgrpGather_PuBill"

        /**
         * 完成分拣单(包含调拨分拣单)
         */
        var FinishSortOrder = "Ma_pr_Approve_AgrpGather_PuBill"

        /**
         * 复核列表
         */
        var GetRecheckList = "Ma_pr_get_AgrpGather_checkBill_list"

        /**
         * 复核单详情
         */
        var GetRecheckDetail = "Ma_pr_get_AgrpGather_checkBill_info"

        /**
         * 保存复核数量
         */
        var SaveRecheckOrderQty = "Ma_pr_insert_AgrpGather_checkBill"

        /**
         * 完成复核
         */
        var FinishRecheckOrder = "Ma_pr_approve_AgrpGather_checkBill"

        /**
         * 获取周转箱编码
         */
        var GetBoxCode = "Ma_pr_get_AgrpGather_CheckBill_Code"

        /**
         * 删除周转箱编码
         */
        var DeleteMaxCode = "Ma_pr_delete_AgrpGather_CheckBill_Code"

        /**
         * 校验周转箱编码
         */
        var CheckMaxCode = "Ma_pr_check_AgrpGather_BillCode"


        /**
         * 获取周转箱编码打印列配置
         */
        var CheckCodePrintColumn = "Ma_pr_get_AgrpGather_CheckBill_CodePrintColumn"


        /**
         * 查询停售的配货单据
         */
        var GetPuBillStopSourceNo = "Ma_pr_get_AgrpGather_PuBill_StopSourceNo"

        /**
         * 合签
         */
        var mergeRecheckBillList = "Ma_pr_merge_AgrpGather_checkBills"

        /**
         * 检查是否还可以取消签收
         */
        var checkCancelRecheckBill = "Ma_pr_checkCancel_AgrpGather_checkBill"

        /**
         * 打开，签收，取消签收
         */
        var changeStatusRecheckBill = "Ma_pr_changeStatus_AgrpGather_checkBill"

        /**
         * 获取分拣配送人列表
         */
        var QueryPersonByDelivery: String = ""
            get() = field.ifEmpty { NetUrl.finalNetUrl() + "MerchantAssistant2/QueryPersonByDelivery" }

        /**
         * 获取下架任务打印列
         */
        var MaPrGetPutOffTaskPrintColumn = "MaPrGetPutOffTaskPrintColumn"

        /**
         * 保存周转箱
         */
        var saveTurnoverBoxDetail = "saveTurnoverBoxDetail"


        /**
         * 保存复核单
         */
        var SaveRecheckOrderQtyYunFan = "saveRecheckTask"

        /**
         * 删除周转箱
         */
        var DeleteMaxCodeYunFan = "deleteBoxCode"
    }
}
