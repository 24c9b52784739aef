package com.garsavel.merchantassistant.net.request

/**
 * 获取角色列表请求参数
 */
class GetOperRoleListRequest
