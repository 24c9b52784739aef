package com.garsavel.merchantassistant.net.response

import java.io.Serializable

/**
 * 接货日地址配置项。
 *
 * @property id 配置 ID。
 * @property shopAdminId 店铺管理员 ID。
 * @property businessType 配置行业类型。
 * @property regionId 区域 ID。
 * @property regionName 区域名称。
 * @property orderDays 接货日配置。
 * @property regions 区域列表。
 * @property creatorId 创建人 ID。
 * @property creatorName 创建人名称。
 * @property creatorCode 创建人编号。
 * @property createTime 创建时间。
 */
data class OrderDayRegionConfigResponse(
    val id: Long? = null,
    val shopAdminId: Long? = null,
    val businessType: Int?,
    val regionId: Long? = null,
    val regionName: String? = null,
    val orderDays: String?,
    val regions: List<OrderDayRegionResponse>? = null,
    val creatorId: Long? = null,
    val creatorName: String? = null,
    val creatorCode: String? = null,
    val createTime: String? = null
) : Serializable
