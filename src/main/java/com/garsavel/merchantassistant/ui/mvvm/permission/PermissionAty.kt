/*
 * Shows a screen listing the storage, camera and phone-state permissions with whether each is
 * granted, and lets the user request any one of them. initData sets the Compose content, which
 * observes permissionList, then fills that list by calling initPermissionState. Each request's
 * callback calls initPermissionState again, so the whole list is rebuilt and the screen redraws
 * with fresh grant flags. The back action finishes the activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.permission

import android.Manifest
import android.os.Build
import android.os.Environment
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.PermissionUtils
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.util.permission.KmPermission
import com.garsavel.merchantassistant.util.permission.KmPermissionUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PermissionAty : BaseActivity() {
    /**
     * Starts empty, so the first composition shows no rows until initPermissionState assigns a
     * list.
     */
    private val permissionList = MutableStateFlow<List<PermissionItem>>(arrayListOf())//MutableStateFlow 是 StateFlow 的可变版本，

    /**
     * 权限列表
     */
    private fun initPermissionState() {
        // Grant flags are read again on every call, so a later call reflects the current system
        // state.
        lifecycleScope.launch {
            val powerList = arrayListOf(
                PermissionItem(
                    name = "允许店务通访问您的读写手机存储权限",
                    type = PermissionType.STORAGE,
                    description = "使用自定义小票模板和标签打印同步自定义模板到本地、记录应用操作日志和反馈问题时上传日志用来更方便定位和分析问题、单据附件上传时用于选择本地文件",
                    granted = storageGrant()
                ),

                PermissionItem(
                    name = "允许店务通访问您的相机",
                    type = PermissionType.CAMERA,
                    description = "做单时扫码商品条码快速新增商品、商品管理时实时拍照上传更新档案信息",
                    granted = PermissionUtils.isGranted(Manifest.permission.CAMERA)
                ),
                PermissionItem(
                    name = "允许店务通访问您的手机状态权限",
                    type = PermissionType.PHONE_STATE,
                    description = "获取设备唯一标识用于设备授权检测",
                    granted = PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE)
                )
            )
            // StateFlow emits only when the new list differs by equals; since PermissionItem is a
            // data class, a rebuild with unchanged grants causes no recomposition.
            permissionList.value = powerList
        }
    }

    /**
     * On API 23 to 29 only the write permission counts; from API 30 all-files access is also
     * required; below 23 runtime checks do not apply, so the result is true.
     */
    private fun storageGrant(): Boolean {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R -> {
                PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && Environment.isExternalStorageManager()
            }

            else -> true
        }
    }

    override fun initData() {
        setContent {
            // The cast relies on setContent being called on this activity, which supplies it as
            // the composition's context.
            val activity = LocalContext.current as PermissionAty
            val list = permissionList.collectAsState().value
            PermissionScreen(list, { activity.finish() }) {
                // 请求对应权限，回调后刷新权限状态
                when (it) {
                    PermissionType.STORAGE -> KmPermissionUtils.externalStoragePermission(activity, true) {
                        initPermissionState()
                    }

                    PermissionType.PHONE_STATE -> KmPermissionUtils.requestNormalPermission(
                        activity,
                        KmPermission.PHONE_STATE
                    ) {
                        initPermissionState()
                    }

                    PermissionType.CAMERA -> KmPermissionUtils.requestNormalPermission(
                        activity,
                        KmPermission.CAMERA
                    ) {
                        initPermissionState()
                    }
                }
            }
        }
        initPermissionState()
    }

}
