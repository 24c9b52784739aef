package com.garsavel.merchantassistant.net.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 获取角色列表结果
 *
 * @param RoleId 角色ID
 * @param RoleNo 角色编码
 * @param RoleName 角色名称
 */
@Parcelize
data class GetOperRoleListResponse(
    val RoleId: String,
    val RoleNo: String?,
    val RoleName: String?,
) : Parcelable
