package com.garsavel.merchantassistant.ui.mvvm.entity

/**
 * 单据编号
 */
data class SheetNoInfo(
    val SheetNo:String, val Version:String?
)
