/*
 * Confirms unloading of one delivery task detail, using the detail, task id and line name passed
 * in the launching intent. The Compose screen reports edits into modifiedDetail, and its submit
 * action goes through a confirmation dialog. The dialog then writes a BranchUnLoadItem request
 * into the view model's requestFlow. Results come back on vm.result, which is collected in
 * initData: on success the page sets RESULT_OK and closes. Photos are picked, uploaded to the
 * configured image server and handed back to the screen through a callback.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.garsavel.merchantassistant.bean.AttachmentData
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.module.function.pictureupload.PictureSelectHelper
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.dialog.ImagePreviewDialog
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.tms.exceptionReport.ExceptionReportActivity
import com.garsavel.merchantassistant.util.FileUploadHelper
import com.uber.autodispose.android.lifecycle.autoDispose
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 今日交付任务 送达确认页面
 */
@AndroidEntryPoint
class TodayDeliveryTaskOnUpLoadActivity : Hilt_TodayDeliveryTaskOnUpLoadActivity() {

    private val vm by viewModels<TodayDeliveryTaskViewModel>()
    private val deliveryTaskDetail by lazy {
        // A missing extra or one of another type yields an empty DeliveryTaskDetail, so later
        // reads see defaults instead of failing.
        intent.getSerializableExtra(INTENT_KEY) as? DeliveryTaskDetail ?: DeliveryTaskDetail()
    }

    private val id: String by lazy {
        // These keys are the same strings as INTENT_ID and INTENT_LINE_NAME; a missing extra
        // becomes an empty string.
        intent.getStringExtra("item_id").orEmpty()
    }

    private val lineName: String by lazy {
        intent.getStringExtra("line_name").orEmpty()
    }

    /**
     * Holds the latest edited copy from the screen; it keeps the default until onDetailsChanged
     * first fires.
     */
    private var modifiedDetail = DeliveryTaskDetail()

    /**
     * Read once when the activity is constructed; a null setting gives an empty base, so updateImg
     * would post to a path with no host.
     */
    private val domainUrl: String = SysSettingHelper.getOrderUploadImgUrl.orEmpty()

    //获取单据的图片上传参数
    val uploadFileData: AttachmentData.Info
        get() = AttachmentData.Info(
            SheetId = deliveryTaskDetail.detailId,
            SheetType = "TMS",
            OperId = io.reactivex.exceptions.UserSession.getOperId(),
            OperName = io.reactivex.exceptions.UserSession.getOperName(),
            Details = emptyList()
        )


    /**
     * catch sits after onEach, so a toast that throws is caught too, but after any error the flow
     * completes and later results are no longer collected.
     */
    override fun initData() {
        vm.result.onEach {
            when (it) {
                is DeliveryTaskResult.UpdateSuccess -> {
                    showToast("完成卸货成功")
                    // Tells the launching page that the unload was finished.
                    setResult(RESULT_OK) //提示主页面
                    finish()
                }

                is DeliveryTaskResult.DeliveryTaskError -> {
                    showToast(it.errorMsg)
                }

                is DeliveryTaskResult.DeliveryTaskList -> Unit
            }
        }.catch { it ->
            showToast("操作失败：${it.message}")
        }.flowOn(Dispatchers.Main).launchIn(lifecycleScope)



        // On submit, a default modifiedDetail (empty detailId, meaning no edits were reported) is
        // replaced by the intent's detail, so the unchanged original is sent.
        setContent {
            TodayDeliveryTaskOnUpLoadScreen(
                onBack = { finish() },
                deliveryTaskDetail = deliveryTaskDetail,
                onDetailsChanged = { item ->
                    modifiedDetail = item
                },
                onSubmitClick = {
                    val item = if (modifiedDetail.detailId.isEmpty()) deliveryTaskDetail else modifiedDetail
                    modifiedDetail = item
                    onUpLoad(item)
                },
                onReportAbnormalClick = {
                    val taskModel = ExceptionReportActivity.TaskModel(
                        taskId = id,
                        taskName = lineName,
                        childTaskId = deliveryTaskDetail.detailId,
                        childTaskName = "",
                        currentRute = "",
                        currentRuteName = deliveryTaskDetail.businessName
                    )


                    ExceptionReportActivity.startActivity(
                        activity = this,
                        taskModel = taskModel
                    )
                },
                onUploadClick = { callback ->
                    updateImg(callback)
                },
                onLocationClick = { item ->
                    previewImg(item, 0)
                }
            )
        }
    }

    /**
     * Nothing is sent until the user taps OK. The request combines the task id from the intent
     * with the given detail's finish type, memo and image URL.
     */
    fun onUpLoad(detail: DeliveryTaskDetail) {
        PromptDialog(this)
            .setPromptText("确认交付后，将不能再操作，请确认是否继续？")
            .setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnOk() {
                    val requestFlow = vm.requestFlow

                    val itemIntent = DeliveryTaskIntent.BranchUnLoadItem(
                        id = id,
                        detailId = detail.detailId,
                        finishType = detail.finishType,
                        memo = detail.memo,
                        imgUrl = detail.imgUrl
                    )
                    // Hands the request to the view model; the response is handled by the
                    // collector started in initData.
                    requestFlow.value = itemIntent
                }

            }).show()
    }


    /**
     * Only the first attachment is shown, built by joining ServerPath and FileServerPath; a null
     * or empty Details list shows nothing. The list has one element, so callers pass position 0.
     */
    fun previewImg(imagePath: ImgListResult, position: Int) { //预览图片
        if (imagePath.info.Details != null && imagePath.info.Details.isNotEmpty()) {
            val imagePaths =
                "${imagePath.info.Details[0].ServerPath}${imagePath.info.Details[0].FileServerPath}"
            ImagePreviewDialog(this, mutableListOf(imagePaths), position).show()
        }
    }

    /**
     * Uploads only when both a path and a bitmap were picked. The request is disposed on
     * ON_DESTROY, so a callback never reaches a destroyed page.
     */
    fun updateImg(callback: (AttachmentData.Info, String) -> Unit) {
        PictureSelectHelper.newBuilder().activity(activity).build()
            .setOnPictureSelectedListener { path, bitmap -> //选择图片回调
                if (path != null && bitmap != null) {
                    //设置网络请求
                    FileUploadHelper().uploadAttachment(
                        "$domainUrl/AndroidApi/FilesUpload/FilesUpload",
                        path.path.toString(),
                        uploadFileData
                    ).autoDispose(this, Lifecycle.Event.ON_DESTROY)
                        .subscribe(ProgressSubscriber<AttachmentData.Info>(activity).ktCallback {
                            // Inside ktCallback, this is the AttachmentData.Info returned by the
                            // server; it is passed on with the local file path.
                            callback.invoke(this, path.path.toString())
                        })
                }
            }
            .showSelectDialog() // 显示选择对话框
    }

    /**
     * Keys used by callers to fill the extras read above.
     */
    companion object {
        const val INTENT_KEY = "item_key"
        const val INTENT_ID = "item_id"
        const val INTENT_LINE_NAME = "line_name"
    }

}
