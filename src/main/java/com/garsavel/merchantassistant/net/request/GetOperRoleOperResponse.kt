package com.garsavel.merchantassistant.net.request

/**
 * 获取各角色对应套餐权限结果
 *
 * @param FName 终端套餐名称
 * @param FOper 终端套餐权限，1表示拥有权限，0为没有权限
 */
data class GetOperRoleOperResponse(
    val FName: String,
    val FOper: String
)
