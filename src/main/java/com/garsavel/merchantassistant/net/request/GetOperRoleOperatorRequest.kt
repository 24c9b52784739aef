package com.garsavel.merchantassistant.net.request

/**
 * 获取该角色对应的员工工号请求参数
 *
 * @param RoleId 角色ID
 */
data class GetOperRoleOperatorRequest(val RoleId: String)
