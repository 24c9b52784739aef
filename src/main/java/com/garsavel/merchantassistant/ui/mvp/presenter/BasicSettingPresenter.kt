/*
 * Lets the user upload logs from a settings screen, either the whole log directory or the log of
 * one chosen day. upLoadErroCash opens a dialog whose two callbacks lead to uploadAllLog or
 * uploadTodayLog. Each of these builds an Rx chain on the io scheduler that prepares files, zips
 * them through UploadErrorFileUtils and reports to one shared observer. That observer drives the
 * single progressDialog field, showing it on subscribe and dismissing it on a result, an error or
 * completion.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter

import android.app.ProgressDialog
import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.util.bindToLifecycle
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.dialog.UploadLogDialog
import com.garsavel.merchantassistant.util.DBExportUtils
import com.garsavel.merchantassistant.util.UploadErrorFileUtils
import com.garsavel.merchantassistant.util.ktExpand.logFile
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import logging.AppLog
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import toast.ToastUtils2

class BasicSettingPresenter(rootView: Context) : BaseViewModel() {
    /**
     * The cast throws if the context is not a FragmentActivity, so the presenter must be built
     * with an activity.
     */
    private val mRootView: FragmentActivity = rootView as FragmentActivity
    private var progressDialog: ProgressDialog? = null

    fun upLoadErroCash() {
        UploadLogDialog(mRootView, { uploadAllLog(UploadErrorFileUtils.LOG_PATH) }) { date, _ ->
            val config = AppLog.config
            // The name has the form prefix_date_processName.txt, with the date picked in the
            // dialog.
            uploadTodayLog(
                "${config.filePrefix}_${date}_" + config.getProcessName() + ".txt"
            )
        }.show()
    }

    /**
     * Both upload paths share this observer, so they share one progress dialog.
     */
    private val observer: Observer<Boolean> = object : Observer<Boolean> {
        override fun onSubscribe(d: Disposable) {
            showProgressDialog("正在上传日志,请稍候...")
        }

        override fun onNext(t: Boolean) {
            dismissProgressDialog()
            // A false result closes the dialog without showing any message.
            if (t)
                ToastUtils2.showSuccess("上传成功！")
        }

        override fun onError(e: Throwable) {
            // The error is written to the log file first, then shown in a prompt that has no
            // cancel button.
            logFile(e)
            dismissProgressDialog()
            PromptDialog(mRootView, "上传失败:${e.message}")
                .hideCancel().show()
        }

        override fun onComplete() {
            dismissProgressDialog()
        }

    }

    private fun uploadAllLog(filePath: String) {
        val subscribed = Observable.just(filePath).subscribeOn(Schedulers.io())
        // 先导出数据库，再压缩日志目录
        val exported = subscribed.doOnNext { DBExportUtils.export() }
        // The path reaches the zip step only after the database export has run, so the export is
        // part of what gets uploaded.
        exported.flatMap({ _: String -> UploadErrorFileUtils.zipErrorFile(filePath) }, Int.MAX_VALUE)
            .bindToLifecycle(mRootView)
            .subscribe(observer)
    }

    private fun uploadTodayLog(fileName: String) {
        val subscribed = Observable.just(fileName).subscribeOn(Schedulers.io())
        /**
         * copy日志相关文件，返回存放的文件路径
         */
        val copied = subscribed.map { _: String ->
            val mFilePath = Utils.getApp().cacheDir?.absolutePath
                .orEmpty() + UploadErrorFileUtils.FILE_SEP + UploadErrorFileUtils.LOG_PATH_SUFFIX
            val filePath = mFilePath + fileName
            val crashFilePath = Utils.getApp().cacheDir?.absolutePath
                .orEmpty() + UploadErrorFileUtils.FILE_SEP + UploadErrorFileUtils.CRASH_LOG_PATH_SUFFIX
            val newDbPath = "${mFilePath}merchantassistant.db"
            FileUtils.createOrExistsDir(mFilePath)
            FileUtils.copy(UploadErrorFileUtils.LOG_PATH + fileName, filePath)
            FileUtils.copy(UploadErrorFileUtils.CRASH_LOG_PATH, crashFilePath)
            FileUtils.copy(DBExportUtils.DB_DIR, newDbPath)
            mFilePath
        }
        copied.flatMap({ path: String -> UploadErrorFileUtils.zipErrorFile(path) }, Int.MAX_VALUE)
            .bindToLifecycle(mRootView)
            .subscribe(observer)
    }

    private fun dismissProgressDialog() {
        if (progressDialog != null) {
            try {
                progressDialog!!.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Cleared even if dismiss threw, so the next showProgressDialog creates a fresh
            // dialog.
            progressDialog = null
        }
    }

    private fun showProgressDialog(msg: String) {
        if (progressDialog == null) {
            progressDialog = ProgressDialog(mRootView)
        }
        progressDialog!!.setCancelable(true)
        progressDialog!!.setMessage(if (TextUtils.isEmpty(msg)) "" else msg)
        // If a dialog is already showing, only its message is replaced, so a second upload does
        // not open a second dialog.
        if (!progressDialog!!.isShowing) {
            try {
                progressDialog!!.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
