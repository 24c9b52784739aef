/*
 * Wraps TmsService calls for delivery tasks: each suspend method packs its arguments, plus the
 * current operator id where needed, into a request object. It sends that request through one
 * shared TmsService instance and passes the response through handlerResultValue(). Only
 * getExceptionType and getTodayDeliveryTasks return that value; the other methods ignore it and
 * return Unit. No state is kept between calls besides the service instance, so calls need no
 * particular order.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask

import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.service.TmsService
import io.reactivex.exceptions.UserSession

/**
 * Each call reads UserSession.getOperId() when the request is built, so the value is never cached in this
 * repository.
 */
class DeliveryTaskRepository {
    /**
     * Created once per repository with TmsService.create(), so every method of one repository
     * instance sends through the same service object.
     */
    private val tmsService = TmsService.create()

    suspend fun branchUnLoadItem(
        id: String,
        detailId: String,
        finishType: String,
        imgUrl: List<ImgUrl>,
        memo: String
    ) {
        // The request's argument order differs from this method's: UserSession.getOperId() goes fourth, and imgUrl
        // comes last, after memo.
        tmsService.branchUnLoadItem(
            request = BranchUnLoadItemRequest(id, detailId, finishType, UserSession.getOperId(), memo, imgUrl)
        ).handlerResultValue()
    }

    /**
     * details is forwarded as given; nothing here checks its size, so an empty list is still sent.
     */
    suspend fun deliveryCenterLoadItem(id: String, details: List<DeliveryLoadItem>) {
        tmsService.deliveryCenterLoadItem(
            request = DeliveryCenterLoadItemRequest(id, UserSession.getOperId(), details)
        ).handlerResultValue()
    }

    /**
     * location and position are plain strings placed after operId unchanged; this method does no
     * formatting or validation of them.
     */
    suspend fun driverPositionUpload(id: String, location: String, position: String) {
        tmsService.driverPositionUpload(
            request = DriverPositionUploadRequest(
                id, UserSession.getOperId(), location, position
            )
        ).handlerResultValue()
    }

    /**
     * The only call here that sends no operator id: GetExceptionTypeRequest is built with its
     * defaults.
     */
    suspend fun getExceptionType(): List<ExceptionTypeResult> {
        return tmsService.getExceptionType(request = GetExceptionTypeRequest()).handlerResultValue()
    }

    /**
     * Builds DeliveryTaskReq with id first and operId second, and returns the value
     * handlerResultValue() yields, typed as DeliveryTask.
     */
    suspend fun getTodayDeliveryTasks(id: String): DeliveryTask {
        return tmsService.getDeliveryTasks(
            request = DeliveryTaskReq(id, UserSession.getOperId())
        ).handlerResultValue()
    }

    suspend fun updateBranchTaskStatus(
        detailId: String,
        status: String,
        location: String,
        position: String
    ) {
        // UserSession.getOperId() goes last here, but second in DeliveryTaskReq and DriverPositionUploadRequest,
        // so keep each position when editing.
        tmsService.updateBranchTaskStatus(
            request = UpdateBranchTaskStatusRequest(
                detailId,
                status, location, position, UserSession.getOperId()
            )
        ).handlerResultValue()
    }

    /**
     * Same shape as updateBranchTaskStatus, but the task is identified by id rather than detailId;
     * argument order matches, with operId last.
     */
    suspend fun updateDeliveryCenterTaskStatus(
        id: String,
        status: String,
        location: String,
        position: String
    ) {
        tmsService.updateDeliveryCenterTaskStatus(
            request = UpdateDeliveryCenterTaskStatusRequest(
                id,
                status, location, position, UserSession.getOperId()
            )
        ).handlerResultValue()
    }

    /**
     * imgUrl and memo are forwarded without checks, so empty values are sent as they are.
     */
    suspend fun uploadException(
        id: String,
        detailId: String,
        exceptionType: String,
        exceptionSeverity: String,
        incidentTime: String,
        location: String,
        position: String,
        memo: String,
        imgUrl: List<ImgUrl>
    ) {
        // Named arguments keep operId bound to UserSession.getOperId() even if the request's parameter order
        // changes.
        tmsService.uploadException(
            request = UploadExceptionRequest(
                id = id,
                detailId = detailId,
                exceptionType = exceptionType,
                exceptionSeverity = exceptionSeverity,
                incidentTime = incidentTime,
                location = location,
                position = position,
                operId = UserSession.getOperId(),
                memo = memo,
                imgUrl = imgUrl
            )
        ).handlerResultValue()
    }
}
