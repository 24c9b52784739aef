package com.garsavel.merchantassistant.ui.mvvm.entity

import java.io.Serializable

/**
 * 角色权限菜单数据解析
 */
data class RolePermissionMenuInfo(
    val appid: String,
    val btnGrantStr: String,
    val code: String,
    val id: Int,
    val memo: String,
    val name: String,
    val pid: Int,
    val productModel: String,
    var isChecked: Boolean = false,
    var permissions: List<PurchaseData.PermissionBean>?
): Serializable
