/*
 * Pairs a group title with a list of FormItemBean entries that can be replaced.
 */
package com.garsavel.merchantassistant.bean

data class FunctionGroup(
    //功能分组 标题名
    val groupName: String,

    //功能名称列表
    var functionList:List<FormItemBean>
)
