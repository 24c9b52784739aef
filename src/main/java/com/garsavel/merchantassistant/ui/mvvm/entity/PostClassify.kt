/*
 * Immutable holder of OperId, row_version and EndLevel, where GrantCls defaults to "1" and
 * ItemDeptNos may stay null.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

data class PostClassify(
    val OperId:String,
    val row_version: String,
    val EndLevel: String,
    val GrantCls:String = "1",
    var ItemDeptNos:String? = null
)
