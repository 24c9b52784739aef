/*
 * Shows an explanatory PromptDialog before each system permission request and reports the outcome
 * as a Boolean to the caller's callback. Storage handling depends on the Android version: on 6.0
 * to 10 it needs read and write grants, on 11 and up it also needs all-files access, and below 6.0
 * it reports true at once. PermissionConfig.storageFirst marks the first storage request and
 * per-permission flags mark first single requests, and the request paths clear them. When the
 * system will no longer prompt, the user is sent to a settings page through ActivityResultUtil,
 * and the grant is read again on return.
 */
package com.garsavel.merchantassistant.util.permission

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.PermissionUtils
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.Callback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
@description: 权限通用方法
 */
object KmPermissionUtils {

    //检查存储权限
    @JvmStatic
    fun externalStoragePermission(aty: FragmentActivity, mustShowDialog: Boolean, callback: (Boolean) -> Unit = {}) {
        // PermissionUtils.isGranted on this array is true only when both entries are granted.
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Silent path: with mustShowDialog false and storageFirst already cleared, no dialog
        // appears and the current grant state is returned. For example, a later background check
        // gets false if the user denied earlier.
        if (!mustShowDialog && !PermissionConfig.storageFirst) {
            callback.invoke(PermissionUtils.isGranted(*permissions))
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                if (PermissionUtils.isGranted(*permissions)) {
                    callback.invoke(true)
                } else {
                    // shouldShowRequestPermissionRationale is false both before the first request
                    // and after the user has blocked further prompts. storageFirst separates these
                    // cases: while it is set, the first call still gets the normal dialog and
                    // system request instead of the settings dialog.
                    if (PermissionConfig.storageFirst || showPermission(aty, permissions)) {
                        requestPermission(aty, permissions, callback)
                    } else {
                        PromptDialog(
                            aty,
                            "在应用使用过程中，为了保证打印相关功能的正常使用和为了更好的为您提供服务，我们需要同步云端打印模板到本地和对您的操作进行日志记录，请前往设置页面手动开启文件存储权限。"
                        )
                            .setBtn("取消", "去设置")
                            .setCallBack(object : PromptDialog.CallBack {
                                override fun btnOk() {
                                    val uri: Uri =
                                        Uri.parse("package:com.garsavel.merchantassistant")
                                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                                    // The request code and result are ignored, because the grant
                                    // is read directly once the settings screen returns.
                                    ActivityResultUtil(aty).startForResult(
                                        100, intent
                                    ) { _, _, _ ->
                                        // 延时0.5秒后检查权限
                                        aty.lifecycleScope.launch {
                                            // The 500 ms wait runs in lifecycleScope, so if the
                                            // activity is destroyed during the wait the coroutine
                                            // is cancelled and the callback is not called.
                                            delay(500L)
                                            callback.invoke(PermissionUtils.isGranted(*permissions))
                                        }
                                    }
                                }

                                override fun btnCancel() {
                                    callback.invoke(false)
                                }
                            })
                            .show()
                    }
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On Android 11 and up, a result of true needs both the runtime read/write grants
                // and all-files access.
                if (PermissionUtils.isGranted(*permissions) &&
                    Environment.isExternalStorageManager()
                ) {
                    callback.invoke(true)
                } else {
                    if (PermissionConfig.storageFirst || showPermission(aty, permissions)) {
                        requestPermissionWithTip(aty, permissions, callback)
                    } else {
                        PromptDialog(
                            aty,
                            "在应用使用过程中，为了保证打印相关功能的正常使用和为了更好的为您提供服务，我们需要同步云端打印模板到本地和对您的操作进行日志记录，请前往设置页面手动开启文件存储权限。"
                        )
                            .setBtn("取消", "去设置")
                            .setCallBack(object : PromptDialog.CallBack {
                                override fun btnOk() {
                                    // If all-files access is already on, only the read/write
                                    // grants are missing, so the app details page is opened
                                    // directly.
                                    if (Environment.isExternalStorageManager()) {
                                        //重新请求读写
                                        jumpPermissionPage(aty, callback, permissions)
                                    } else {
                                        // 跳转到设置页面让用户授予"允许访问所有文件"权限
                                        val intent = Intent(
                                            Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                                            Uri.parse("package:com.garsavel.merchantassistant")
                                        )
                                        // Whatever the user chooses on the all-files page, the
                                        // flow continues to the app details page, and the final
                                        // result checks only the read/write grants.
                                        ActivityResultUtil(aty).startForResult(
                                            100, intent
                                        ) { _, _, _ ->
                                            jumpPermissionPage(aty, callback, permissions)
                                        }
                                    }
                                }

                                override fun btnCancel() {
                                    callback.invoke(false)
                                }
                            })
                            .show()
                    }
                }
            } else {
                // Below Android 6.0 storage permissions are granted at install time, so the result
                // is true.
                callback.invoke(true)
            }
        }
    }

    /**
     * Opens this package's app details settings and, on return, reports whether every entry in
     * permission is now granted, after a 500 ms wait.
     */
    private fun jumpPermissionPage(
        activity: FragmentActivity,
        callback: (Boolean) -> Unit,
        permission: Array<String>,
    ) {
        val uri: Uri = Uri.parse("package:com.garsavel.merchantassistant")
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
        ActivityResultUtil(activity).startForResult(
            100, intent
        ) { _, _, _ ->
            // 延时0.5秒后检查权限
            activity.lifecycleScope.launch {
                delay(500L)
                callback.invoke(PermissionUtils.isGranted(*permission))
            }
        }
    }

    /**
     * Used only by the Android 11+ dialog path. It first makes sure all-files access is on and
     * then asks for the runtime read/write grants, so a true result needs both.
     */
    private fun requestFileManagerAndPermission(
        activity: FragmentActivity,
        permissions: Array<out String>,
        callback: (Boolean) -> Unit
    ) {
        // The flag is cleared only when the user confirms the tip dialog, so cancelling that
        // dialog leaves the next call on the first-request path.
        PermissionConfig.storageFirst = false
        //先检查是否有管理所有文件权限
        if (Environment.isExternalStorageManager()) {
            PermissionUtils
                .permission(*permissions)
                .callback { isAllGranted, _, _, _ ->
                    callback.invoke(isAllGranted)
                }
                .request()
        } else {
            // 跳转到设置页面让用户授予"允许访问所有文件"权限
            val intent = Intent(
                Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:com.garsavel.merchantassistant")
            )
            // After returning from the all-files settings page, the system read/write request is
            // made only if access was actually granted. Otherwise the result is false without any
            // further prompt.
            ActivityResultUtil(activity).startForResult(
                100,
                intent
            ) { _, _, _ ->
                if (Environment.isExternalStorageManager()) {
                    // 申请读写权限
                    activity.lifecycleScope.launch {
                        // The 300 ms wait before the system request is in lifecycleScope, so it is
                        // dropped if the activity is destroyed.
                        delay(300L)
                        PermissionUtils
                            .permission(*permissions)
                            .callback { isAllGranted, _, _, _ ->
                                callback.invoke(isAllGranted)
                            }
                            .request()
                    }
                } else {
                    callback.invoke(false)
                }
            }
        }
    }

    /**
     * Explains storage use, then asks the system for the read/write grants on Android 6.0 to 10.
     */
    private fun requestPermission(activity: FragmentActivity, permissions: Array<String>, callback: (Boolean) -> Unit) {
        // The flag is cleared before the dialog shows, so even a cancel here counts as the first
        // request having happened.
        PermissionConfig.storageFirst = false
        PromptDialog(
            activity,
            "在应用使用过程中，为了保证打印相关功能的正常使用和为了更好的为您提供服务，我们需要同步云端打印模板到本地和对您的操作进行日志记录，需要您授权我们使用文件读写权限。"
        )
            .setCallBack(object : PromptDialog.CallBack {
                override fun btnOk() {
                    PermissionUtils
                        .permission(*permissions)
                        .callback { isAllGranted, _, _, _ ->
                            callback.invoke(isAllGranted)
                        }
                        .request()
                }

                override fun btnCancel() {
                    callback.invoke(false)
                }
            })
            .show()
    }

    /**
     * Android 11+ version of the explanation dialog. Unlike requestPermission, it leaves
     * storageFirst unchanged until the user confirms.
     */
    private fun requestPermissionWithTip(activity: FragmentActivity, permissions: Array<String>, callback: (Boolean) -> Unit) {
        PromptDialog(
            activity,
            "在应用使用过程中，为了保证打印相关功能的正常使用和为了更好的为您提供服务，我们需要同步云端打印模板到本地和对您的操作进行日志记录，需要您授权我们使用文件管理和读写权限。"
        )
            .setCallBack(object : PromptDialog.CallBack {
                override fun btnOk() {
                    requestFileManagerAndPermission(activity, permissions, callback)
                }

                override fun btnCancel() {
                    callback.invoke(false)
                }
            })
            .show()
    }

    /**
     * Only the first array entry, WRITE_EXTERNAL_STORAGE in the storage calls, decides whether the
     * system can still prompt.
     */
    private fun showPermission(activity: FragmentActivity, permissions: Array<String>): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0])
    }

    /**
     * 权限检查(单个)
     * @param aty
     */
    @JvmStatic
    fun requestNormalPermission(aty: AppCompatActivity, permission: KmPermission, callBack: Callback<Boolean>) {
        //Android6.0的权限申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runs only when the permission is missing. The first request gets normalDesc and a
            // system prompt, later requests take the rationale branch, and blocked permissions are
            // sent to settings with specialDesc.
            if (!PermissionUtils.isGranted(permission.permission)) {
                //仅第一次使用
                if (PermissionConfig.permissionFirst(permission.permission)) {
                    // The first-use flag is cleared before the dialog shows, so cancelling still
                    // uses up the first request, and the next call takes the rationale check.
                    PermissionConfig.setPermissionFirst(permission.permission, false)
                    //检测是否授予相关权限
                    PromptDialog(aty, permission.normalDesc)
                        .setCallBack(object : PromptDialog.CallBack {
                            override fun btnOk() {
                                PermissionUtils.permission(permission.permission)
                                    .callback { isAllGranted, _, _, _ ->
                                        callBack.callBack(isAllGranted)
                                    }
                                    .request()
                            }

                            override fun btnCancel() {
                                callBack.callBack(false)
                            }
                        })
                        .show()
                } else {
                    //判断是否剩余再次检查权限的次数
                    if (ActivityCompat.shouldShowRequestPermissionRationale(aty, permission.permission)) {
                        // Rationale is true here, so the system dialog can still appear and a
                        // direct request is made after the explanation.
                        PromptDialog(aty, permission.normalDesc)
                            .setCallBack(object : PromptDialog.CallBack {
                                override fun btnOk() {
                                    PermissionUtils.permission(permission.permission)
                                        .callback { isAllGranted, _, _, _ ->
                                            callBack.callBack(isAllGranted)
                                        }
                                        .request()
                                }

                                override fun btnCancel() {
                                    callBack.callBack(false)
                                }
                            })
                            .show()
                    } else {
                        //特殊权限去设置开启
                        PromptDialog(aty, permission.specialDesc)
                            .setBtn("取消", "去设置")
                            .setCallBack(object : PromptDialog.CallBack {
                                // The system will no longer prompt, so the only way to grant is
                                // the app details settings page.
                                override fun btnOk() {
                                    val uri: Uri =
                                        Uri.parse("package:com.garsavel.merchantassistant")
                                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                                    // The result code is ignored. After 500 ms in lifecycleScope
                                    // the grant is read again, and nothing is reported if the
                                    // activity is destroyed first.
                                    ActivityResultUtil(aty).startForResult(
                                        100, intent
                                    ) { _, _, _ ->
                                        // 延时0.5秒后检查权限
                                        aty.lifecycleScope.launch {
                                            delay(500L)
                                            callBack.callBack(PermissionUtils.isGranted(permission.permission))
                                        }
                                    }
                                }

                                override fun btnCancel() {
                                    callBack.callBack(false)
                                }
                            })
                            .show()
                    }
                }
            } else {
                // Already granted, so no dialog is shown.
                callBack.callBack(true)
            }
        } else {
            // Below Android 6.0 permissions are granted at install time, so the result is true.
            callBack.callBack(true)
        }
    }
}
