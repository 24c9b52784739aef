package com.garsavel.merchantassistant.ui.mvvm.entity

/**
 * 省的基本数据
 * */
data class ProvinceInfo(
    val province_code: String,
    val province_name: String
)
