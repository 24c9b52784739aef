/*
 * Shows a PromptDialog with the given message; its confirm button opens this app's details page in
 * the system settings.
 */
package com.garsavel.merchantassistant.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import toast.ToastUtils2

/**
 * 权限被拒绝后的提示框：说明需要的权限，并可跳转到本应用的系统设置页
 */
object PermissionTipsDialogUtils {

    @JvmStatic
    fun showPermissionTipsDialog(activity: Activity, msg: String) {
        PromptDialog(activity, msg)
            .setBtn("取消", "去设置")
            .setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnOk() {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The package: URI names this app, so settings opens this app's own page
                    // rather than the app list.
                    intent.data = Uri.fromParts("package", activity.packageName, null)
                    // NEW_TASK starts the settings screen in its own task.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    try {
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        // If no activity handles this action, the exception is caught and a toast
                        // is shown instead.
                        ToastUtils2.show("无法跳转到设置页面")
                    }
                }
            })
            .show()
    }
}
