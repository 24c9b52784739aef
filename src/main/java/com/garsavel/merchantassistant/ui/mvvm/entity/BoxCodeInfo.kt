package com.garsavel.merchantassistant.ui.mvvm.entity

/**
 * 纸箱码详情
 */
data class BoxCodeInfo(
    var CodeNo: String,   // 纸箱码
    var SheetNo: String? = null,   // 单号
)
