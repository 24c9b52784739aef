package com.garsavel.merchantassistant.ui.mvvm.entity

/**
 * 单据名称数据
 */
data class SheetTypeInfo(val SheetName: String, val SheetType: String)
