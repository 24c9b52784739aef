package com.garsavel.merchantassistant.net.request

/**
 * 获取角色权限请求参数
 *
 * @param RoleId 角色ID
 */
data class GetOperRoleInfoRequest(val RoleId:String?)
