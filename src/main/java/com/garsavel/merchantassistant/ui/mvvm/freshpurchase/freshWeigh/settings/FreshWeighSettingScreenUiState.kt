package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings

/**
 * 生鲜设置
 */
data class FreshWeighSettingScreenUiState(
    val scaleDelModel: Boolean,
    val hideScaleDelMode: Boolean,
    val uuAISwitch: Boolean,
)
