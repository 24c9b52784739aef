/*
 * Four UI states in a sealed set, so a when over them can be exhaustive; only DataChanged carries
 * data, with memo defaulting to null.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting

sealed interface EditCostUiState {
    //数据实现返回成功
    data object AddOrEditSuccess : EditCostUiState

    //数据已修改
    class DataChanged(val code: String, val name: String, val memo: String? = null) :
        EditCostUiState

    //默认状态，无需进行操作
    data object Default : EditCostUiState

    //已完成跳出
    data object FinishPage : EditCostUiState
}
