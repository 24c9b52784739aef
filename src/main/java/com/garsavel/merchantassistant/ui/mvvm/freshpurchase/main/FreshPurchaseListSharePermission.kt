/*
 * A permission callback that, once access is granted, asks freshPurchaseListVm for a goods Excel
 * file matching the activity's wave, excel type and selected spec. The file is then shared from
 * the main thread.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import com.garsavel.merchantassistant.util.FileShareWeChartUtil
import com.blankj.utilcode.util.PermissionUtils
import com.garsavel.merchantassistant.base.orderdetail.SwitchDispatcher
import app.util.CommonUtils

import java.io.File

internal class FreshPurchaseListSharePermission(private val activity: FreshPurchaseListActivity) : PermissionUtils.SimpleCallback {

    override fun onGranted() {
        val observable = activity.freshPurchaseListVm.createGoodsExcel(
            activity.waveNo, activity.goodsExcelType,
            activity.selectedGoodsExcelPsSpec
        )
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        val scope = CommonUtils.getAutoDisposeScope(activity)
        observable.`as`(com.uber.autodispose.AutoDispose.autoDisposable(scope))
            .subscribe({
                shareFileToWechat(it)
            }, SwitchDispatcher(0)) { }
    }

    override fun onDenied() {
        activity.showToast("请给与店务通APP读写文件权限再导出采配清单")
    }

    /**
     * The share is marked complete only when shareWechatFriend returns true.
     */
    private fun shareFileToWechat(file: File) {
        if (FileShareWeChartUtil.shareWechatFriend(activity, file)) {
            activity.markShareComplete()
        }
    }
}
