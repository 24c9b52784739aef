package com.garsavel.merchantassistant.util.permission

import android.Manifest

/**
 * 1. 标准权限定义
 * 2. 描述文案定义
 */
enum class KmPermission(
    val permission: String,
    val normalDesc: String,
    val specialDesc: String,
) {
    /**
     * 电话状态权限
     */
    PHONE_STATE(
        permission = Manifest.permission.READ_PHONE_STATE,
        normalDesc = "本应用在使用时，需要获取设备SN号用于设备授权检测，请授予设备状态权限",
        specialDesc = "本应用在使用时，必须获取设备SN号用于设备授权检测，缺少设备状态权限将导致应用无法正常使用，请前往设置页面手动授予设备状态权限。",
    ),

    /**
     * 相机权限
     */
    CAMERA(
        permission = Manifest.permission.CAMERA,
        normalDesc = "本应用使用扫码功能，需要使用相机使用扫码或拍照功能，请授权相机权限。",
        specialDesc = "本应用在使用时，没有相机权限将导致应用扫码或拍照功能无法正常使用，请前往设置页面手动授予相机权限。",
    )
}
