/*
 * Declares the Retrofit contract for the warehouse (WMS) endpoints and a single shared client that
 * executes it. Every method is a suspending POST whose target comes from its @Url parameter. That
 * parameter defaults to NetUrl.finalNetUrl() plus a relative path constant from the companion, so
 * a caller can pass another URL for any single call. Callers reach the endpoints only through
 * WmsService.service, which builds the OkHttp client and the Retrofit instance on first access.
 * Replies are decoded into HttpResult wrappers, and paged endpoints take their parameters inside
 * PagingData.
 */
package com.garsavel.merchantassistant.net.service

import app.network.RequestInterceptor
import app.util2.AppUtils
import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import com.garsavel.merchantassistant.app.delegate.netWorkPlugin
import com.garsavel.merchantassistant.bean.ItemStockInfoBean
import com.garsavel.merchantassistant.db.bean.Operator
import com.garsavel.merchantassistant.net.gson.CustomGson
import com.garsavel.merchantassistant.net.gson.MyGsonConverterFactory
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.httpResult.PagingData
import com.garsavel.merchantassistant.net.httpResult.PagingResult
import com.garsavel.merchantassistant.net.request.BranchRowVersionReq
import com.garsavel.merchantassistant.net.request.ItemStockInfoReq
import com.garsavel.merchantassistant.net.request.QueryWMSStoreListReq
import com.garsavel.merchantassistant.net.request.QuerySowingTaskParams
import com.garsavel.merchantassistant.net.request.SaveSowingTaskRequest
import com.garsavel.merchantassistant.net.request.SowingTaskItemDetailRequest
import com.garsavel.merchantassistant.net.request.SowingTaskItemStatusRequest
import com.garsavel.merchantassistant.net.request.SowingTaskItemsRequest
import com.garsavel.merchantassistant.net.response.SowingItemDto
import com.garsavel.merchantassistant.net.response.SowingTaskDto
import com.garsavel.merchantassistant.net.response.SowingTaskItemStatusDto
import com.garsavel.merchantassistant.net.request.TransferLocationRequest
import com.garsavel.merchantassistant.net.request.WMSGoodsShelfInventorySearchRequest
import com.garsavel.merchantassistant.net.request.WMSGoodsShelfInventorySearchResponse
import com.garsavel.merchantassistant.net.response.GoodsLocation
import com.garsavel.merchantassistant.net.response.WMSReceiveCheckResponse
import com.garsavel.merchantassistant.net.response.WMSStoreInfo
import com.garsavel.merchantassistant.net.url.NetUrl
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.bean.DoReplenishRequest
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.bean.QueryReplenishItemListRequest
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.bean.QueryReplenishItemListResponse
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect.LocationListRequest
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListReq
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryMaster
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.batch.ShelvesInventoryBatchReq
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.batch.ShelvesInventoryFlagReq
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail.InventoryPlanItem
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail.InventorySaveResp
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail.ShelvesInventoryAuditReq
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail.ShelvesInventoryDetailItem
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail.ShelvesInventoryDetailReq
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.ShelvesOnListItem
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.ShelvesOnListReq
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.ShelvesOnListResp
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.BOrderReq
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.BOrderResp
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.GetShortageItemCountBean
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem.data.GetShelvesOutAssembleItemCodeNum
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem.data.ShelvesOutAssembleItemCodeNum
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem.data.UpDateShelvesOutAssembleItemCode
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.ShelvesQuickInventoryMaster
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.ShelvesQuickInventoryReq
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.WmsProcurementStorageMaster
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.WmsProcurementStorageReq
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail.CheckContainerCodeReq
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail.CheckContainerCodeResp
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail.WMSGenerateContainerCodeReq
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail.WMSReceiveDetailItem
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail.WMSReceiveDetailItemSizeReq
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail.WMSReceiveDetailReq
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail.WMSReceiveSaveOrderReq
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail.WMSReceiveSaveResp
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * WMS接口网络服务
 */
interface WmsService {

    companion object {


        /**
         * 提交货架盘点单(快速盘点)
         */
        const val AuditQuickInventoryOrder = "wms/quickCheck/audit"

        /**
         * 删除货架盘点(快速盘点)
         */
        private const val DeleteQuickInventoryItem = "wms/quickCheck/delete"

        /**
         * 获取货架盘点(快速盘点)
         */
        private const val GetQuickInventoryDetails = "wms/quickCheck/getDetails"

        /**
         * 获取货架盘点(快速盘点)列表
         */
        private const val GetQuickInventoryList = "wms/quickCheck/queryList"

        /**
         * 保存货架盘点(快速盘点)
         */
        const val SaveQuickInventoryOrder = "wms/quickCheck/save"


        /**
         * Read side of the purchase receiving flow; the details endpoint answers with a list of
         * WMSReceiveDetailItem for one WMSReceiveDetailReq.
         */
        private const val GetWMSReceiveDetails = "wms/receive/getDetails"            // 获取采购入库验收单详情

        private const val GetWMSReceiveList = "wms/receive/queryList"                // 获取采购入库验收单列表

        /**
         * Used by generateContainerCode, which returns a list of WMSReceiveSaveResp for one
         * WMSGenerateContainerCodeReq rather than a single result.
         */
        private const val GENERATE_CONTAINER_CODE = "wms/receive/generateContainerCode"

        /**
         * Used by reprintContainerCode, which takes the same WMSReceiveDetailReq body as the
         * details query but returns a single WMSReceiveSaveResp.
         */
        private const val ReprintContainerCode = "wms/receive/reprint"

        /**
         * Used by checkContainerCodeStatus; the answer comes back as CheckContainerCodeResp inside
         * the usual HttpResult.
         */
        private const val CHECK_CONTAINER_CODE = "wms/receive/checkContainerCode"


        /**
         * Put-away takes a whole ShelvesOnListItem as the body and answers with a Boolean in
         * HttpResult.
         */
        private const val ItemPutAway = "wms/itemPutAway"                            // 货品打托、上架

        /**
         * Put-off sends the ShelvesOutData.PutOff body and also answers with a Boolean.
         */
        private const val ItemPutOff = "wms/itemPutOff"                              // 货品下架

        /**
         * Regular shelf check lifecycle: list, details, save, audit, delete. Details, audit and
         * delete use the same request and response types as the quick check endpoints. Only the
         * list and save bodies differ (ShelvesInventoryMaster here, ShelvesQuickInventoryMaster
         * there), so a wrong path still builds and sends.
         */
        private const val QueryLocationCheckList = "wms/queryLocationCheckList"      // 获取货架盘点单列表

        private const val GetLocationCheckDetails = "wms/getLocationCheckDetails"    // 获取货架盘点单详情

        const val SaveLocationCheckOrder = "wms/saveLocationCheckOrder"              // 保存货架盘点单

        /**
         * Audit and delete both send ShelvesInventoryAuditReq, so the path alone decides whether
         * an order is submitted or removed.
         */
        const val AuditLocationCheckOrder = "wms/auditLocationCheckOrder"            // 提交货架盘点单

        private const val DeleteLocationCheckOrder = "wms/deleteLocationCheckOrder"  // 删除货架盘点单

        /**
         * Save and check both take WMSReceiveSaveOrderReq. Save answers with one
         * WMSReceiveSaveResp and check with a list of WMSReceiveCheckResponse. Nothing in this
         * interface makes either call depend on the other.
         */
        private const val SaveWMSReceiveOrder = "wms/receive/save"                   // 保存采购入库单

        private const val RECEIVE_CHECK = "wms/receive/check"                        // 采购入库验货

        /**
         * Used by updateWMSItemVolume with a WMSReceiveDetailItemSizeReq body; the reply payload
         * is typed Any and not read as a specific type.
         */
        private const val UpdateWMSItemVolume = "wms/receive/updateVolume"           // 更新入库单托码的体积

        /**
         * The replenish item query is fully paged: parameters go in PagingData and the result
         * comes back as PagingResult wrapping the list.
         */
        private const val QueryReplenishItemList = "wms/queryReplenishItemList"      // 查询补货货品列表

        private const val DoReplenish = "wms/doReplenish"                            // 补货确认

        /**
         * Used by pagingLoadLocationList. The request is wrapped in PagingData, but the reply is a
         * plain list without a PagingResult wrapper.
         */
        private const val QUERY_LOCATION_LIST = "wms/queryLocationList"              // 查询货位列表

        /**
         * Plan items reuse ShelvesInventoryDetailReq, the same body as the check details query,
         * and return a nullable list of InventoryPlanItem.
         */
        private const val QueryLocationPlanItems = "wms/queryLocationPlanItems"      // 查询货架盘点商品列表

        /**
         * Batch list returns ShelvesInventoryMaster entries, the same type as the check order
         * list, but from a ShelvesInventoryBatchReq body.
         */
        private const val QueryLocationCheckPlanList = "wms/queryLocationCheckPlanList" // 查询货架盘点批次列表

        /**
         * Used by shelfInventoryQuery with a PagingData request and a plain list reply.
         */
        private const val QUERY_LOCATION_STOCK_LIST = "wms/queryLocationStockList"

        /**
         * Shared by getItemStockInfo (ItemStockInfoReq to ItemStockInfoBean) and
         * goodsInventoryQuery (WMSGoodsShelfInventorySearchRequest to
         * WMSGoodsShelfInventorySearchResponse). Changing this path moves both calls.
         */
        private const val GET_LOCATION_STOCK = "wms/getLocationStock"

        /**
         * transferLocation returns HttpResult<*>, so callers cannot read its data as a concrete
         * type without a cast.
         */
        private const val TransferLocation = "wms/transferLocation"               // 货品转位

        /**
         * The put-away task list path is used by queryShelvesOnList, not by
         * queryShelvesOnTaskList.
         */
        private const val QueryPutAwayTaskList = "wms/queryPutAwayTaskList"          // 补货货品上架-货品列表

        /**
         * The put-away item path is used by queryShelvesOnTaskList, which sends BOrderReq and
         * receives a nullable BOrderResp.
         */
        private const val QueryPutAwayItemList = "wms/queryPutAwayItemList"          // 补货货品上架-货品详情

        /**
         * The put-off task list and checkUseOut both send ShelvesOutData.GetList. The list reply
         * is a nullable list of ListItem, and the check reply is a nullable list of nullable
         * items.
         */
        private const val QueryPutOffTaskList = "wms/queryPutOffTaskList"            // 出库任务列表

        private const val QueryPutOffTaskDetail = "wms/queryPutOffTaskDetail"        // 出库任务详情

        /**
         * Submit, shortage finish, finish, cancel and shortage count all send the same
         * ShelvesOutData.UseTask body, so the path alone selects the action.
         */
        private const val UseOutTask = "wms/useOutTask"                              // 出库任务 提交

        private const val CheckUseOut = "wms/checkUseOut"                            // 检查是否能提交出库单

        private const val ShortageFinishTask = "wms/shortageFinishTask"              // 出库任务

        /**
         * Used by getRecheckFlag, whose permission answer arrives as a String, not a Boolean.
         */
        private const val GetRecheckFlag = "wms/getRecheckFlag"                      // 货架盘点复盘权限

        private const val FinishTask = "wms/finishTask"

        private const val CancelUseOut = "wms/cancelUseOut"

        /**
         * Used by getShortageItemCount, which returns GetShortageItemCountBean for a nullable
         * UseTask body.
         */
        private const val GetShortageItemCount = "wms/getShortageItemCount"          // 获取短缺数量


        /**
         * goCollect reads the lower bound through GetShelvesOutAssembleItemCodeNum, and doCollect
         * submits through UpDateShelvesOutAssembleItemCode with a Boolean reply.
         */
        private const val GetShelvesOutAssembleItemCodeNum = "wms/goCollect"       //获取码组代垫数量下限

        private const val UpDateShelvesOutAssembleItemCode = "wms/doCollect"       //提交码组代垫后台

        /**
         * This path has no wms/ segment, so it is appended directly after the finalNetUrl()
         * prefix. Its method sends BranchRowVersionReq and returns a nullable Operator list.
         */
        private const val GetGatherManList = "GetGatherManList"                      //集货员列表

        /**
         * Cross-dock picking endpoints: the task list is paged both ways, and the other four take
         * dedicated request types.
         */
        private const val QuerySowingTaskList = "wms/sowing/queryTaskList"           // 越库拣货任务列表
        private const val GetSowingTaskItems = "wms/sowing/getTaskItems"             // 越库拣货分组品项
        private const val GetSowingTaskItemDetail = "wms/sowing/getTaskItemDetail"   // 越库拣货品项详情
        private const val GetSowingTaskItemStatus = "wms/sowing/getTaskItemStatus"   // 品项在各任务单的拣货状态
        private const val SaveSowingTask = "wms/sowing/save"                         // 保存、完成越库拣货

        /**
         * A getter, not a const, so the full URL is rebuilt from NetUrl.finalNetUrl() on every
         * read. It already holds the prefix, so queryWMSStoreList uses it as is without prepending
         * again.
         */
        val QUERY_WMS_STORE_LIST get() = NetUrl.finalNetUrl() + "wms/QueryWMSStoreList"



        /**
         * 网络服务实例
         */
        val service: WmsService by lazy {
            // Runs inside lazy, whose default mode is synchronized, so the client and Retrofit are
            // built once even when several threads first touch service together.
            val builder = OkHttpClient.Builder()
            // Application interceptors run in the order they are added. This one is outermost: it
            // sees the request first and the response last.
            builder.addInterceptor(RequestInterceptor(0))
            // Placed between the two RequestInterceptor instances, the logger sees the outgoing
            // request after the first one has handled it and before the second has.
            builder.addInterceptor(AppUtils.createLoggingInterceptor())
            // Innermost application interceptor; it runs just before OkHttp's network stage and
            // sees the raw response first.
            builder.addInterceptor(RequestInterceptor(1))
            // As a network interceptor, this runs for each network exchange, after the application
            // interceptors have handled the outgoing request.
            builder.addNetworkInterceptor(FlipperOkhttpInterceptor(netWorkPlugin))
            val httpClient = builder.build()
            val builder1 = Retrofit.Builder()
            builder1.client(httpClient)
            // Retrofit requires a base URL, but every method passes @Url. An absolute @Url
            // replaces this base entirely; a relative one is resolved against it.
            builder1.baseUrl("https://api.example/app/api/")
            // This is the only converter registered, so every request body and every HttpResult
            // reply goes through the Gson from CustomGson.createDoubleGson().
            builder1.addConverterFactory(MyGsonConverterFactory.create(CustomGson.createDoubleGson()))
            val retrofit = builder1.build()
            // The proxy returned here is the single instance that all callers share through
            // service.
            retrofit.create(WmsService::class.java)
        }


    }



    /**
     * 查询货架盘点(快速盘点)列表
     */
    @POST
    suspend fun getQuickCheckList(@Url url: String? = NetUrl.finalNetUrl() + GetQuickInventoryList,@Body params: ShelvesQuickInventoryReq?): HttpResult<List<ShelvesQuickInventoryMaster>>

    /**
     * 获取当前货品库存
     */
    @POST
    suspend fun getItemStockInfo(@Url url: String? = NetUrl.finalNetUrl() + GET_LOCATION_STOCK, @Body request: ItemStockInfoReq?): HttpResult<ItemStockInfoBean>

    /**
     * 查询采购入库验收单列表
     */
    @POST
    suspend fun getWMSReceiveList(@Url url: String? = NetUrl.finalNetUrl() + GetWMSReceiveList,@Body req: WmsProcurementStorageReq?): HttpResult<List<WmsProcurementStorageMaster>>



    /**
     * 查询货架盘点单列表
     */
    @POST
    suspend fun queryLocationCheckList(@Url url: String? = NetUrl.finalNetUrl() + QueryLocationCheckList,@Body req: ShelvesInventoryListReq?): HttpResult<List<ShelvesInventoryMaster>>


    /**
     * 获取货架盘点单详情
     */
    @POST
    suspend fun getLocationCheckDetails(@Url url: String? = NetUrl.finalNetUrl() + GetLocationCheckDetails,@Body req: ShelvesInventoryDetailReq): HttpResult<List<ShelvesInventoryDetailItem>>

    /**
     * 保存货架盘点单
     */
    @POST
    suspend fun saveLocationCheckOrder(@Url url: String? = NetUrl.finalNetUrl() + SaveLocationCheckOrder,@Body req: ShelvesInventoryMaster): HttpResult<InventorySaveResp>


    /**
     * 查询采购入库验收单详情
     */
    @POST
    suspend fun getWMSReceiveDetails(@Url url: String? = NetUrl.finalNetUrl() + GetWMSReceiveDetails,@Body req: WMSReceiveDetailReq): HttpResult<List<WMSReceiveDetailItem>>

    /**
     * 更新入库单托码的体积
     */
    @POST
    suspend fun updateWMSItemVolume(@Url url: String? = NetUrl.finalNetUrl() + UpdateWMSItemVolume,@Body req: WMSReceiveDetailItemSizeReq): HttpResult<Any>

    /**
     * 生成一组托盘码
     */
    @POST
    suspend fun generateContainerCode(@Url url: String? = NetUrl.finalNetUrl() + GENERATE_CONTAINER_CODE,@Body req: WMSGenerateContainerCodeReq): HttpResult<List<WMSReceiveSaveResp>>

    /**
     * 根据托盘码号码生成一组商品条形码
     */
    @POST
    suspend fun reprintContainerCode(@Url url: String? = NetUrl.finalNetUrl() + ReprintContainerCode,@Body req: WMSReceiveDetailReq): HttpResult<WMSReceiveSaveResp>

    /**
     * 查询托盘码是否已经使用过
     */
    @POST
    suspend fun checkContainerCodeStatus(@Url url: String? = NetUrl.finalNetUrl() + CHECK_CONTAINER_CODE,@Body req: CheckContainerCodeReq): HttpResult<CheckContainerCodeResp>

    /**
     * 删除货架盘点单
     */
    @POST
    suspend fun deleteLocationCheckOrder(@Url url: String? = NetUrl.finalNetUrl() + DeleteLocationCheckOrder,@Body req: ShelvesInventoryAuditReq): HttpResult<Any>

    /**
     * 查询补货货品库住列表
     */
    @POST
    suspend fun queryReplenishItemList(@Url url: String? = NetUrl.finalNetUrl() + QueryReplenishItemList, @Body req: PagingData<QueryReplenishItemListRequest>?): HttpResult<PagingResult<List<QueryReplenishItemListResponse>>>

    /**
     * 补货确认
     */
    @POST
    suspend fun doReplenish(@Url url: String? = NetUrl.finalNetUrl() + DoReplenish,@Body req: DoReplenishRequest): HttpResult<Any>

    /**
     * 保存采购入库单
     */
    @POST
    suspend fun saveWMSReceiveOrder(@Url url: String? = NetUrl.finalNetUrl() + SaveWMSReceiveOrder,@Body req: WMSReceiveSaveOrderReq): HttpResult<WMSReceiveSaveResp>

    /**
     * 采购入库验货
     */
    @POST
    suspend fun receiveCheck(@Url url: String? = NetUrl.finalNetUrl() + RECEIVE_CHECK,@Body req: WMSReceiveSaveOrderReq): HttpResult<List<WMSReceiveCheckResponse>>

    /**
     * 货品上架
     */
    @POST
    suspend fun itemPutAway(@Url url: String? = NetUrl.finalNetUrl() + ItemPutAway,@Body req: ShelvesOnListItem): HttpResult<Boolean>

    /**
     * 货品下架
     */
    @POST
    suspend fun itemPutOff(@Url url: String? = NetUrl.finalNetUrl() + ItemPutOff,@Body req: ShelvesOutData.PutOff): HttpResult<Boolean>

    /**
     * 查询货位列表
     */
    @POST
    suspend fun pagingLoadLocationList(@Url url: String? = NetUrl.finalNetUrl() + QUERY_LOCATION_LIST,@Body request: PagingData<LocationListRequest>?): HttpResult<List<GoodsLocation>>



    /**
     * 补货货品上架-商品详情
     */
    @POST
    suspend fun queryShelvesOnTaskList(@Url url: String? = NetUrl.finalNetUrl() + QueryPutAwayItemList,@Body req: BOrderReq?): HttpResult<BOrderResp?>

    /**
     * 补货货品上架-任务列表
     */
    @POST
    suspend fun queryShelvesOnList(@Url url: String? = NetUrl.finalNetUrl() + QueryPutAwayTaskList,@Body req: ShelvesOnListReq?): HttpResult<ShelvesOnListResp?>

    /**
     * 货品转位
     */
    @POST
    suspend fun transferLocation(@Url url: String? = NetUrl.finalNetUrl() + TransferLocation,@Body req: TransferLocationRequest?): HttpResult<*>

    /**
     * 提交货架盘点单
     */
    @POST
    suspend fun auditLocationCheckOrder(@Url url: String? = NetUrl.finalNetUrl() + AuditLocationCheckOrder,@Body req: ShelvesInventoryAuditReq): HttpResult<Any>

    /**
     * 查询货架盘点(快速盘点)
     */
    @POST
    suspend fun getQuickLocationCheckDetails(@Url url: String? = NetUrl.finalNetUrl() + GetQuickInventoryDetails,@Body req: ShelvesInventoryDetailReq): HttpResult<List<ShelvesInventoryDetailItem>>

    /**
     * 保存货架盘点(快速盘点)
     */
    @POST
    suspend fun saveQuickLocationCheckOrder(@Url url: String? = NetUrl.finalNetUrl() + SaveQuickInventoryOrder,@Body req: ShelvesQuickInventoryMaster): HttpResult<InventorySaveResp>


    /**
     *删除货架盘点(快速盘点)
     */
    @POST
    suspend fun deleteQuickLocationCheckOrder(@Url url: String? = NetUrl.finalNetUrl() + DeleteQuickInventoryItem,@Body req: ShelvesInventoryAuditReq): HttpResult<Any>

    /**
     * 提交货架盘点(快速盘点)
     */
    @POST
    suspend fun auditQuickLocationCheckOrder(@Url url: String? = NetUrl.finalNetUrl() + AuditQuickInventoryOrder,@Body req: ShelvesInventoryAuditReq): HttpResult<Any>

    /**
     * 查询出库任务列表
     */
    @POST
    suspend fun queryPutOffTaskList(@Url url: String? = NetUrl.finalNetUrl() + QueryPutOffTaskList,@Body req: ShelvesOutData.GetList): HttpResult<List<ShelvesOutData.ListItem>?>

    /**
     * 获取出库任务详情
     */
    @POST
    suspend fun queryPutOffTaskDetail(@Url url: String? = NetUrl.finalNetUrl() + QueryPutOffTaskDetail,@Body req: ShelvesOutData.GetDetail): HttpResult<List<ShelvesOutData.Detail?>?>

    /**
     * 商品详情(提交)
     */
    @POST
    suspend fun useOutTask(@Url url: String? = NetUrl.finalNetUrl() + UseOutTask,@Body req: ShelvesOutData.UseTask): HttpResult<Any>

    // 检查是否能提交出库单
    @POST
    suspend fun checkUseOut(@Url url: String? = NetUrl.finalNetUrl() + CheckUseOut,@Body req: ShelvesOutData.GetList): HttpResult<List<ShelvesOutData.ListItem?>?>

    /**
     * 短缺任务完成
     */
    @POST
    suspend fun shortageFinishTask(@Url url: String? = NetUrl.finalNetUrl() + ShortageFinishTask,@Body req: ShelvesOutData.UseTask?): HttpResult<Any>

    /**
     * 盘点单复盘权限
     */
    @POST
    suspend fun getRecheckFlag(@Url url: String? = NetUrl.finalNetUrl() + GetRecheckFlag,@Body req: ShelvesInventoryFlagReq?): HttpResult<String>

    /**
     * 完成任务
     */
    @POST
    suspend fun finishTask(@Url url: String? = NetUrl.finalNetUrl() + FinishTask,@Body req: ShelvesOutData.UseTask?): HttpResult<Any>

    //取消操作令
    @POST
    suspend fun cancelUseOut(@Url url: String? = NetUrl.finalNetUrl() + CancelUseOut,@Body req: ShelvesOutData.UseTask?): HttpResult<Any>


    /**
     *提交集合员任务后台
     */
    @POST
    suspend fun  upDateShelvesOutAssembleItemCode(@Url url: String? = NetUrl.finalNetUrl() + UpDateShelvesOutAssembleItemCode,@Body req : UpDateShelvesOutAssembleItemCode) : HttpResult<Boolean>

    /**
     *获取码组代垫数量下限
     */
    @POST
    suspend fun  getShelvesOutAssembleItemCodeNum(@Url url: String? = NetUrl.finalNetUrl() + GetShelvesOutAssembleItemCodeNum,@Body req : GetShelvesOutAssembleItemCodeNum) : HttpResult<ShelvesOutAssembleItemCodeNum>

    /**
     *选择集合员列表
     */
    @POST
    suspend fun  GetGatherManList(@Url url: String? = NetUrl.finalNetUrl() + GetGatherManList,@Body req : BranchRowVersionReq) : HttpResult<List<Operator>?>


    /**
     * 查询货位库存
     */
    @POST
    suspend fun queryWMSStoreList(@Url url: String? = QUERY_WMS_STORE_LIST, @Body req : QueryWMSStoreListReq?) : HttpResult<List<WMSStoreInfo>?>


    /**
     * 获取短缺数量
     */
    @POST
    suspend fun getShortageItemCount(@Url url: String? = NetUrl.finalNetUrl() + GetShortageItemCount,@Body  req: ShelvesOutData.UseTask?) : HttpResult<GetShortageItemCountBean>

    /**
     * 获取货架盘点商品列表
     */
    @POST
    suspend fun queryLocationPlanItems(@Url url: String? = NetUrl.finalNetUrl() + QueryLocationPlanItems,@Body req: ShelvesInventoryDetailReq): HttpResult<List<InventoryPlanItem>?>

    /**
     * 获取货架盘点批次
     */
    @POST
    suspend fun queryLocationCheckPlanList(@Url url: String? = NetUrl.finalNetUrl() + QueryLocationCheckPlanList,@Body body: ShelvesInventoryBatchReq): HttpResult<List<ShelvesInventoryMaster>?>

    /**
     * 查询货架库存接口
     *
     */
    @POST
    suspend fun shelfInventoryQuery(@Url url: String? = NetUrl.finalNetUrl() + QUERY_LOCATION_STOCK_LIST,@Body request: PagingData<WMSGoodsShelfInventorySearchRequest>?): HttpResult<List<WMSGoodsShelfInventorySearchResponse>>

    /**
     * 查询货架库存接口(Goods)
     *
     */
    @POST
    suspend fun goodsInventoryQuery(@Url url: String? = NetUrl.finalNetUrl() + GET_LOCATION_STOCK,@Body request: WMSGoodsShelfInventorySearchRequest?): HttpResult<WMSGoodsShelfInventorySearchResponse>

    /**
     * 越库拣货任务（播种任务）
     */
    @POST
    suspend fun querySowingTasks(@Url url: String? = NetUrl.finalNetUrl() + QuerySowingTaskList, @Body request: PagingData<QuerySowingTaskParams>): HttpResult<PagingResult<List<SowingTaskDto>>>

    /**
     * Returns the grouped items of a sowing task as a list of SowingItemDto, from a
     * SowingTaskItemsRequest body.
     */
    @POST
    suspend fun getSowingTaskItems(@Url url: String? = NetUrl.finalNetUrl() + GetSowingTaskItems, @Body request: SowingTaskItemsRequest): HttpResult<List<SowingItemDto>>

    /**
     * Returns one SowingItemDto, the same type as the grouped list, for a single item selected by
     * SowingTaskItemDetailRequest.
     */
    @POST
    suspend fun getSowingTaskItemDetail(@Url url: String? = NetUrl.finalNetUrl() + GetSowingTaskItemDetail, @Body request: SowingTaskItemDetailRequest): HttpResult<SowingItemDto>

    /**
     * Returns an item's picking status in each task as a list of SowingTaskItemStatusDto, one
     * entry per status returned.
     */
    @POST
    suspend fun getSowingTaskItemStatuses(@Url url: String? = NetUrl.finalNetUrl() + GetSowingTaskItemStatus, @Body request: SowingTaskItemStatusRequest): HttpResult<List<SowingTaskItemStatusDto>>

    /**
     * The same save endpoint handles both saving and completing sowing work; what it does depends
     * on SaveSowingTaskRequest, and the reply is a Boolean.
     */
    @POST
    suspend fun saveSowingTask(@Url url: String? = NetUrl.finalNetUrl() + SaveSowingTask, @Body request: SaveSowingTaskRequest): HttpResult<Boolean>

}
