package com.garsavel.merchantassistant.net.request

/**
 * 获取各角色对应套餐权限请求参数
 */
class GetOperRoleOperRequest
