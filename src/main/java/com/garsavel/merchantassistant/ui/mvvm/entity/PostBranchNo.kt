package com.garsavel.merchantassistant.ui.mvvm.entity

/**
 * 获取配置的
 * @property branchNo String
 */
data class PostBranchNo(
        val branchNo: String
)
