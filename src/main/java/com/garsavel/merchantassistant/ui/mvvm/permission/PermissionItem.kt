package com.garsavel.merchantassistant.ui.mvvm.permission

/**
 * 权限信息
 */
data class PermissionItem(
    val name: String = "",
    val type: PermissionType,
    val description: String = "",
    val granted: Boolean = false
)
