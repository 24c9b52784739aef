/*
 * One role's permission entry for one menu, with button grants.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

data class RolePermissionInfo(
    val btnGrantStr: String,
    val id: Int,
    val memo: Any,
    val menuCode: String,
    val menuName: String,
    val roleId: Int
)
