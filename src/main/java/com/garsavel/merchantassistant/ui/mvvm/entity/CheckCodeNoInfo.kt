package com.garsavel.merchantassistant.ui.mvvm.entity

/**
 * 校验编码
 */
data class CheckCodeNoInfo(
    var CodeStatus: String?
)
