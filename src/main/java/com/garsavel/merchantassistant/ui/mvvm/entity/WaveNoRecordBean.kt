package com.garsavel.merchantassistant.ui.mvvm.entity

/**
 * branchNos defaults to null rather than empty, so callers must handle both.
 */
data class WaveNoRecordBean(
    // waveNo 当前波次号
    var waveNo: String = "",
    // branchNos 分包号列表
    var branchNos: MutableList<String>? = null
)
