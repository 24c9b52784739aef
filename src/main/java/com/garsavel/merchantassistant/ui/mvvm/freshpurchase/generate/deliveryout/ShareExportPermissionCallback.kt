/*
 * Handles the storage permission answer: on grant it loads print data for the sheet and wave and
 * builds the Excel on the main thread; on denial it only shows a toast.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout

import com.garsavel.merchantassistant.net.response.GetFreashPrBilPsorderResponse1DATA2
import app.util.CommonUtils
import logging.AppLog
import com.blankj.utilcode.util.PermissionUtils
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 读写文件权限回调，授权后加载打印数据并导出分享
 */
class ShareExportPermissionCallback(
    private val activity: GenerateDeliveryOutActivity,
    private val result: MutableList<GetFreashPrBilPsorderResponse1DATA2>
) : PermissionUtils.SimpleCallback {

    override fun onGranted() {
        // Bound to the activity lifecycle; a null sheetNo is sent as an empty string.
        CommonUtils.bindToLifecycle(
            activity.viewModel.loadPrintData(activity.sheetNo ?: "", activity.waveNo, result)
                .observeOn(AndroidSchedulers.mainThread()), activity
        ).subscribe({
            activity.createExcel(it)
        }) {
            activity.showToast("分享失败，请重新尝试")
            AppLog.e("生鲜采配-分享配送出库单失败: $it")
        }
    }

    override fun onDenied() {
        activity.showToast("请给与店务通APP读写文件权限再导出采配清单")
    }
}
