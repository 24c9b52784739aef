/*
 * Declares the delivery calls: fetching tasks and history, uploading positions, updating
 * delivery-centre and branch task status, recording loads and unloads, and reporting exceptions.
 * All of them are suspend functions, so they must run in a coroutine, and a non-2xx reply surfaces
 * as an HttpException rather than an HttpResult. Each url parameter defaults to a private relative
 * path in the companion, so a caller normally passes only the request body. create() builds the
 * implementation from the shared AppUtils.retrofit.
 */
package com.garsavel.merchantassistant.net.service

import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.BranchUnLoadItemRequest
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.DeliveryCenterLoadItemRequest
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.DeliveryTask
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.DeliveryTaskHistoryReq
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.DeliveryTaskHistoryTotalResult
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.DeliveryTaskReq
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.DriverPositionUploadRequest
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.ExceptionTypeResult
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.GetExceptionTypeRequest
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.LocationUpLoad
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.UpdateBranchTaskStatusRequest
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.UpdateDeliveryCenterTaskStatusRequest
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.UploadExceptionRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import app.util2.AppUtils

/**
 * Five calls return HttpResult<Unit> and are read only for their envelope. getExceptionType is the
 * only call whose result is a list.
 */
interface TmsService {
    /**
     * 获取配送列表
     */
    @POST
    suspend fun getDeliveryTasks(
        @Url url: String = GET_DELIVERY_TASK,
        @Body request: DeliveryTaskReq
    ): HttpResult<DeliveryTask>


    /**
     * This call has no doc comment. It posts a DeliveryTaskHistoryReq to the history path and
     * returns the totals type instead of DeliveryTask.
     */
    @POST
    suspend fun getDeliveryTasksHistory(
        @Url url: String = GET_DELIVERY_TASK_HISTORY,
        @Body request: DeliveryTaskHistoryReq
    ): HttpResult<DeliveryTaskHistoryTotalResult>

    /**
     * 司机坐标点位上传
     */
    @POST
    suspend fun driverPositionUpload(
        @Url url: String = DRIVER_POSITION_UPLOAD,
        @Body request: DriverPositionUploadRequest
    ): HttpResult<LocationUpLoad>

    /**
     * 更新配送中心任务状态
     */
    @POST
    suspend fun updateDeliveryCenterTaskStatus(
        @Url url: String = UPDATE_DELIVERY_CENTER_TASK_STATUS,
        @Body request: UpdateDeliveryCenterTaskStatusRequest
    ): HttpResult<Unit>

    /**
     * 配送中心商圈装货
     */
    @POST
    suspend fun deliveryCenterLoadItem(
        @Url url: String = DELIVERY_CENTER_LOAD_ITEM,
        @Body request: DeliveryCenterLoadItemRequest
    ): HttpResult<Unit>

    /**
     * 更新商圈任务状态
     */
    @POST
    suspend fun updateBranchTaskStatus(
        @Url url: String = UPDATE_BRANCH_TASK_STATUS,
        @Body request: UpdateBranchTaskStatusRequest
    ): HttpResult<Unit>

    /**
     * 实名制开箱对比
     */
    @POST
    suspend fun branchUnLoadItem(
        @Url url: String = BRANCH_UNLOAD_ITEM,
        @Body request: BranchUnLoadItemRequest
    ): HttpResult<Unit>

    /**
     * 获取异常类型
     */
    @POST
    suspend fun getExceptionType(
        @Url url: String = GET_EXCEPTION_TYPE,
        @Body request: GetExceptionTypeRequest
    ): HttpResult<List<ExceptionTypeResult>>

    /**
     * 上传异常
     */
    @POST
    suspend fun uploadException(
        @Url url: String = UPLOAD_EXCEPTION,
        @Body request: UploadExceptionRequest
    ): HttpResult<Unit>

    /**
     * The paths are private, so code outside this interface cannot read them and reaches them only
     * through the default url arguments. A caller that passes its own url bypasses them entirely.
     */
    companion object {
        // This path is relative, so Retrofit resolves it against the base URL set on
        // AppUtils.retrofit.
        private const val GET_DELIVERY_TASK = "tms/getDeliveryTask"
        //tms 查询配送历史
        private const val GET_DELIVERY_TASK_HISTORY = "tms/queryDeliveryCenterTask"
        // 轨迹上报
        private const val DRIVER_POSITION_UPLOAD = "tms/driverPositionUpload"
        // 配送中心任务状态更新
        private const val UPDATE_DELIVERY_CENTER_TASK_STATUS =
            "tms/updateDeliveryCenterTaskStatus"
        // 配送中心商圈装货
        private const val DELIVERY_CENTER_LOAD_ITEM = "tms/deliveryCenterLoadItem"
        // 商圈任务状态更新
        private const val UPDATE_BRANCH_TASK_STATUS = "tms/updateBranchTaskStatus"
        // 商圈对货
        private const val BRANCH_UNLOAD_ITEM = "tms/branchUnLoadItem"
        // 获取异常类型
        private const val GET_EXCEPTION_TYPE = "tms/getExceptionType"
        // 上传异常
        private const val UPLOAD_EXCEPTION = "tms/uploadException"

        // Each call asks Retrofit for a new proxy. AppUtils.retrofit must already hold a base URL
        // and converters, because every path here is relative to that base URL.
        fun create(): TmsService {
            return AppUtils.retrofit.create(TmsService::class.java)
        }
    }
}
