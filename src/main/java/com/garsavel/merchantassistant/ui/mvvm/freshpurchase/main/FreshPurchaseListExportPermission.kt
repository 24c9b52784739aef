/*
 * A permission callback that exports the list activity's freshPurchaseInfo to an .xlsx file once
 * access is granted. The file is written on the io scheduler, and the result is handled on the
 * main thread, where a toast shows the path and the file is shared. Nothing is exported when
 * freshPurchaseInfo is null, and denial only shows a toast.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.util.ExcelUtil
import com.garsavel.merchantassistant.util.FileShareWeChartUtil
import com.blankj.utilcode.util.PermissionUtils
import app.util.CommonUtils

import java.io.File

internal class FreshPurchaseListExportPermission(private val activity: FreshPurchaseListActivity) : PermissionUtils.SimpleCallback {

    override fun onGranted() {
        if (activity.freshPurchaseInfo != null) {
            // The base name puts waveNo in parentheses. The file goes directly under
            // ExcelUtil.EXCEL_PATH with an .xlsx suffix.
            val file = "店务通采配清单(" + activity.waveNo + ")"
            val filePath = ExcelUtil.EXCEL_PATH + "/" + file + ".xlsx"

            val observable = io.reactivex.Observable.create({ emitter: io.reactivex.ObservableEmitter<Boolean> ->
                exportTotalExcel(filePath, file, emitter)
            })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            // The export is disposed by the scope CommonUtils returns for the activity.
            val scope = CommonUtils.getAutoDisposeScope(activity)
            observable.`as`(com.uber.autodispose.AutoDispose.autoDisposable(scope))
                .subscribe(
                    ProgressSubscriber<Boolean>(
                        activity,
                        "正在导出...",
                        true
                    ) { b -> shareExportedFile(file, filePath, b) }
                )
        }

    }

    override fun onDenied() {
        activity.showToast("请给与店务通APP读写文件权限再导出采配清单")
    }

    /**
     * Emits a single true and then completes. If the export throws, Observable.create passes the
     * exception to onError, so the share step does not run.
     */
    private fun exportTotalExcel(
        filePath: String,
        file: String,
        emitter: io.reactivex.ObservableEmitter<Boolean>
    ) {
        ExcelUtil.exportTotalFreshPurchaseExcel(
            filePath,
            file,
            activity.freshPurchaseInfo
        )
        emitter.onNext(true)
        emitter.onComplete()
    }

    /**
     * The emitted flag is not used. The toast shows only the file name relative to internal
     * storage, not the full filePath.
     */
    private fun shareExportedFile(file: String, filePath: String, b: Boolean?) {
        activity.showToast("导出完毕，地址为：\n内部存储设备/$file.xlsx")
        FileShareWeChartUtil.shareWechatFriend(activity, File(filePath))
    }
}
