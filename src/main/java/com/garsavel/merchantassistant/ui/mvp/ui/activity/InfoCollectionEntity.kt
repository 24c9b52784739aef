package com.garsavel.merchantassistant.ui.mvp.ui.activity

/**
 * 信息收集列表项实体类
 */
data class InfoCollectionEntity(
    val title: String = "",
    val content: String = "",
    val scene: String = "",
    val purpose: String = ""
)
