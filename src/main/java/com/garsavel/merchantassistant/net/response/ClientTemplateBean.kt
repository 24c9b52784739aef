package com.garsavel.merchantassistant.net.response

import java.io.Serializable

/**
 * Describe : 客户模板（模板编号、模板名称）
 */
data class ClientTemplateBean(
    val templateNo: String = "",
    val templateName: String = ""
) : Serializable
