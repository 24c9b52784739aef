package com.garsavel.merchantassistant.net.response

import java.io.Serializable

/**
 * 接货日配置中的区域。
 */
data class OrderDayRegionResponse(
    val regionId: Long?,
    val regionName: String?
) : Serializable
