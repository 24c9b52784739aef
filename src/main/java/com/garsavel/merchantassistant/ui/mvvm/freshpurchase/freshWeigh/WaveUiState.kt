/*
 * Lists every state the wave-selection flow can be in as a closed set, so a `when` over it can
 * cover each case without an else branch.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh

import com.garsavel.merchantassistant.net.response.WaveBean

/**
 * DEFAULT and NoWave are singletons. ShowWaveSelectDialog and WaveSelected carry data.
 * selectedWave stays null unless a preselection is passed.
 */
sealed interface WaveUiState {
    /**
     * 默认待处理状态
     */
    data object DEFAULT : WaveUiState
    /**
     * 无波次
     */
    data object NoWave : WaveUiState

    /**
     * 显示波次选择对话框状态
     *
     * @param waveList 波次列表
     * @param timestamp 时间戳，用于确保状态变化
     */
    data class ShowWaveSelectDialog(
        val waveList: List<WaveBean>,
        val selectedWave: WaveBean? = null,
        val timestamp: Long = System.currentTimeMillis()
    ) : WaveUiState

    /**
     * 波次已选择
     * @param wave 选择的波次信息
     */
    data class WaveSelected(val wave: WaveBean) : WaveUiState
}
