/*
 * Shows one sheet's image attachments in a three-column grid and lets the user add, preview and
 * delete them against a configured upload server. initView reads the MasterBean passed by
 * startAttachment, builds the upload metadata and the adapter, then loads the list, or, if no
 * server address is set, shows a dialog whose OK closes the screen. Each request is tied to this
 * activity's lifecycle and shows progress through ProgressSubscriber. A successful delete, save or
 * upload ends in loadData, so the grid is always rebuilt from the server's list and never edited
 * in place.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.bean.AttachmentData
import com.garsavel.merchantassistant.databinding.ActivityAttachmentBinding
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.module.function.pictureupload.PictureSelectHelper
import com.garsavel.merchantassistant.net.attachment.service.AttachmentService
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.dialog.ImagePreviewDialog
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVModel
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.FileUploadHelper
import com.garsavel.merchantassistant.util.GlideUtils
import com.uber.autodispose.AutoDispose
import app.util.bindToLifecycle
import app.util.CommonUtils

/**
 * 附件
 */
class AttachmentActivity : BaseVMActivity<BaseVModel, ActivityAttachmentBinding>() {
    /**
     * Read once when the activity is constructed; every request URL and, outside isYunFan(), every
     * image URL is built from it, so an empty value stops the screen before any request.
     */
    private val domainUrl = SysSettingHelper.getOrderUploadImgUrl
    /**
     * Built once in initView with no Details and sent as the metadata of every upload.
     */
    private lateinit var uploadFileData: AttachmentData.Info
    private lateinit var masterBean: MasterBean
    private lateinit var imgAdapter: BaseQuickAdapter<AttachmentData.Detail, BaseViewHolder>

    override fun initView() {

        // startAttachment must have put a MasterBean under this key; the non-null cast throws
        // otherwise.
        masterBean = intent.getSerializableExtra("intent_serializable") as MasterBean
        uploadFileData = AttachmentData.Info(
            SheetId = getSheetNo(),
            SheetType = masterBean.sheetType,
            OperId = masterBean.operId ?: "",
            OperName =masterBean.operName?:"",
            Details = emptyList()
        )

        // Must run before loadData, whose callback writes into the lateinit imgAdapter.
        initAdapter()
        if (TextUtils.isEmpty(domainUrl)) {
            PromptDialog(this, "请先在线下ERP配置文件上传地址")
                .hideCancel()
                .setCancelable1(false)
                .setCallBack(object : PromptDialog.OkCallBack() {
                    override fun btnOk() {
                        finish()
                    }
                }).show()
        } else {
            loadData()
        }
    }

    override fun observeData() {
    }

    private fun getSheetNo(): String {
       // isYunFan() identifies a sheet by sheetId; every other type uses sheetNo.
       return if (ErpVersionType.isYunFan()){
            masterBean.sheetId
        }else {
            masterBean.sheetNo
        }
    }

    fun loadData() {
        AttachmentService.create().getAttachmentList(
            "$domainUrl/AndroidApi/FilesUpload/Enclosure", AttachmentData.Info(getSheetNo(), masterBean.sheetType)
        )
            .compose(RxNetUtils.ioMainMap())
            .bindToLifecycle(this).subscribe(ProgressSubscriber<AttachmentData.Info>(activity).ktCallback {
                    // A null Details list is passed on as null. Otherwise, while approveFlag is
                    // "0", an "add" tile is appended after fewer than five images: three images
                    // give four cells, five give five with no tile.
                    imgAdapter.setNewData(Details?.toMutableList()?.also { temp ->
                       if (masterBean.approveFlag == "0" && temp.size <5){
                           temp.add(AttachmentData.Detail("add"))
                       }
                    })
                })
    }

    fun showDialog() {
        PictureSelectHelper.newBuilder()
            .activity(activity)
            .build()
            .setOnPictureSelectedListener { uri, bitmap ->
                if (uri != null && bitmap != null) {
                    // uri.path is asserted non-null, so a picker result without a path throws
                    // here.
                    val helper = FileUploadHelper()
                    helper.uploadAttachment(
                        "$domainUrl/AndroidApi/FilesUpload/FilesUpload", uri.path!!, uploadFileData
                    )
                        .`as`(AutoDispose.autoDisposable(CommonUtils.getScopeUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                        .subscribe(ProgressSubscriber<AttachmentData.Info>(activity).ktCallback {
                            // 云帆需先保存附件，其余版本上传后直接刷新
                            if (ErpVersionType.isYunFan()) {
                                // Passes the Info returned by the upload on to saveImg, which
                                // refreshes once saving succeeds.
                                saveImg(this)
                            } else {
                                loadData()
                            }
                        })
                }
            }.showSelectDialog();
    }

    fun initAdapter() {
        imgAdapter = object : BaseQuickAdapter<AttachmentData.Detail, BaseViewHolder>(R.layout.item_you_pi_imgs) {
            // A Detail whose FileServerPath is "add" is the add tile and is drawn with the camera
            // image and no delete icon.
            override fun convert(helper: BaseViewHolder, item: AttachmentData.Detail) {
                val iv = helper.getView<ImageView>(R.id.iv)
                if ("add" == item.FileServerPath) {
                    iv.setImageResource(R.mipmap.takepic)
                    helper.setGone(R.id.ivDelete, false)
                } else {
                    // isYunFan() items carry their own ServerPath prefix; the others are prefixed
                    // with domainUrl, so "/a.jpg" becomes domainUrl + "/a.jpg".
                    GlideUtils.loadImg(activity, if (ErpVersionType.isYunFan()) item.ServerPath + item.FileServerPath else domainUrl + item.FileServerPath, iv)
                    // The delete icon is shown only while approveFlag is "0".
                    if (masterBean.approveFlag == "0") {
                        helper.setGone(R.id.ivDelete, true)
                    } else {
                        helper.setGone(R.id.ivDelete, false)
                    }
                }
                // Both views route taps to the child click listener below.
                helper.addOnClickListener(R.id.iv, R.id.ivDelete)
            }
        }
        imgAdapter
            .setOnItemChildClickListener { _, view, position ->
                val item = imgAdapter.data[position]
                // Tapping any part of the add tile opens the picker.
                if ("add" == item.FileServerPath) {
                    showDialog()
                } else {
                    if (view.id == R.id.ivDelete) {
                        // Deletes just this item by sending it as the only Detail of the sheet.
                        deleteImg( AttachmentData.Info(
                            getSheetNo(),
                            masterBean.sheetType,
                            Details = listOf(item)
                        ) )
                    } else {
                        // The add tile is filtered out of the preview list; because loadData puts
                        // it last, the adapter position still indexes the right image.
                        ImagePreviewDialog(this@AttachmentActivity, imgAdapter.data
                            .filter { "add" != it.FileServerPath }
                            .map {
                                if (ErpVersionType.isYunFan()){
                                    it.ServerPath+it.FileServerPath
                                }else {
                                    domainUrl + it.FileServerPath
                                }
                            }.toMutableList(),position ).show()
                    }
                }
            }
        // Three columns, so the five-image limit plus the add tile fills two rows.
        vBinding.imgRcv.layoutManager = GridLayoutManager(this, 3)
        vBinding.imgRcv.adapter = imgAdapter
    }

    /**
     * Posts the single-item Info and reloads the grid on success.
     */
    private fun deleteImg(info:AttachmentData.Info) {
        AttachmentService.create().deleteAttachment(
            "$domainUrl/AndroidApi/FilesUpload/DeleteFile", info
        )
            .compose(RxNetUtils.ioMainMap())
            .bindToLifecycle(this)
            .subscribe(ProgressSubscriber<Int>(activity).ktCallback {
                loadData()
            })
    }

    /**
     * Used only after an isYunFan() upload to save the uploaded files, then reloads the grid.
     */
    private fun saveImg(info:AttachmentData.Info) {
        AttachmentService.create().updateAttachment(
            "$domainUrl/AndroidApi/FilesUpload/SaveFiles", info
        )
            .compose(RxNetUtils.ioMainMap())
            .bindToLifecycle(this)
            .subscribe(ProgressSubscriber<Int>(activity).ktCallback {
                loadData()
            })
    }

    companion object {
        @JvmStatic
        fun startAttachment(activity: Activity, masterBean: MasterBean) {
            val intent = Intent(activity, AttachmentActivity::class.java)
            intent.putExtra("intent_serializable", masterBean)
            // Opens the screen with request code 10001; the result callback does nothing.
            ActivityResultUtil(activity).startForResult(10001, intent, object : ActivityResultCallback {
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                }
            })
        }

        @JvmStatic
        fun erpSupport(): Boolean {
            // True when either isZhiHaiJing() or isYunFan() holds.
            return ErpVersionType.isZhiHaiJing() || ErpVersionType.isYunFan()
        }
    }

}
