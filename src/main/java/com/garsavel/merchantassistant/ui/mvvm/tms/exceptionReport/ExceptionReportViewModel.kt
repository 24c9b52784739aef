/*
 * A view model for reporting a delivery exception. It loads the list of exception types, lets the
 * user pick a photo, compresses and uploads it, deletes local photo files, and submits the
 * finished report. The two report requests run inside `launch` and call their callbacks on the
 * main thread. The photo upload is instead an Rx stream tied to the lifecycle of the given
 * activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.exceptionReport

import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.Lifecycle
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.bean.AttachmentData
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.module.function.pictureupload.PictureSelectHelper
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.service.TmsService
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.ExceptionTypeResult
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.GetExceptionTypeRequest
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.UploadExceptionRequest
import com.garsavel.merchantassistant.util.FileUploadHelper
import io.reactivex.exceptions.UserSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import binder.LifecycleBinder
import app.util.CommonUtils

class ExceptionReportViewModel : BaseViewModel() {


    /**
     * One service instance is shared by both coroutine requests in this view model.
     */
    private val tmsApi = TmsService.create()


    fun getInitExceptionTypeList(success: (List<ExceptionTypeResult>) -> Unit) {
        launch {
            // Sends a default `GetExceptionTypeRequest`. The value unwrapped by
            // `handlerResultValue` is passed to `success` on the main thread.
            val tmsRetrofit = tmsApi.getExceptionType(request = GetExceptionTypeRequest())
            val result = tmsRetrofit.handlerResultValue()
            withContext(Dispatchers.Main) {
                success(result)
            }
        }
    }

    /**
     * 选择图片后压缩、保存，再上传，并将上传结果回调
     */
    fun updateImg(
        id: String,
        aty: BaseActivity,
        callback: (AttachmentData.Info, String) -> Unit
    ) {
        // The listener is attached before `showSelectDialog` below, so the chosen picture always
        // reaches it.
        val pictureSelectHelper = PictureSelectHelper.newBuilder()
            .activity(aty)
            .build()
            .setOnPictureSelectedListener { imgUri: Uri?, selectImg: Bitmap? ->
                if (imgUri != null && selectImg != null) {
                    val imgUrl = imgUri.path
                    // Builds a path such as external storage + separator + "<current
                    // millis>photo.jpeg". Picks made in different milliseconds therefore get
                    // distinct files.
                    val tempUrl =
                        Environment.getExternalStorageDirectory().toString() + File.separator +
                                System.currentTimeMillis() + "photo.jpeg"
                    // Writes a JPEG at quality 80 to `tempUrl`. That file is the one uploaded, and
                    // its path is later handed to `callback`.
                    PictureSelectHelper.compressImage(imgUrl, tempUrl, Bitmap.CompressFormat.JPEG, 80)
                    // 上传、接收相关返回
                    val upload = FileUploadHelper().uploadAttachment(
                        SysSettingHelper.getOrderUploadImgUrl +
                            "/AndroidApi/FilesUpload/FilesUpload",
                        tempUrl,
                        getUploadFileData(id)
                    )
                    // Binds the upload to the activity's ON_DESTROY scope, so the subscription
                    // ends together with that activity.
                    LifecycleBinder.bind(
                        upload,
                        CommonUtils.getScopeUntilEvent(aty, Lifecycle.Event.ON_DESTROY),
                        upload
                    ).subscribe(
                        ProgressSubscriber<AttachmentData.Info>(aty).ktCallback {
                            // `this` is the `AttachmentData.Info` returned by the upload. The
                            // local path is passed along with it, so the caller can later remove
                            // the file with `deleteImg`.
                            callback(this, tempUrl)
                        }
                    )
                }
            }

        pictureSelectHelper.showSelectDialog()

    }


    /**
     * Upload metadata: the given id, the fixed tag "TMS", the current operator's id and name, and
     * an empty list.
     */
    fun getUploadFileData(id: String): AttachmentData.Info {
        return AttachmentData.Info(
            id,
            "TMS",
            UserSession.getOperId(),
            UserSession.getOperName(),
            listOf()
        )
    }


    fun deleteImg(filePath: String) {
        val tempFile = File(filePath)
        // Only an existing regular file is removed. Missing paths and directories are ignored, and
        // the result of `delete` is not checked.
        if (tempFile.exists() && tempFile.isFile) {
            tempFile.delete()
        }
    }

    fun uploadException(uploadExceptionRequest: UploadExceptionRequest, success: () -> Unit) {
        launch {
            val tmsRetrofit = tmsApi.uploadException(
                request = uploadExceptionRequest
            )
            // The returned value is discarded. `success` runs only after this call returns, and it
            // receives no data.
            tmsRetrofit.handlerResultValue()
            withContext(Dispatchers.Main) {
                success()
            }
        }
    }

}
