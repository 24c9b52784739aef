/*
 * Holds the expense list and the edit-page state as StateFlows for the UI to observe. Loading
 * replaces the whole list. Add, edit and delete all go through the model's single edit call:
 * delete then reloads the list, while add or edit only moves the state to AddOrEditSuccess.
 * finishClick compares the form with the original entry to choose between closing the page and
 * reporting unsaved changes.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting

import android.text.TextUtils
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.request.FreshCostBean
import com.garsavel.merchantassistant.net.request.FreshCostEditBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class FreshPurchaseCostViewModel(private val costModel: FreshPurchaseCostModel) : BaseViewModel() {
    /**
     * Starts empty, so observers see an empty list until loadCostList completes.
     */
    private val _costList = MutableStateFlow<List<FreshCostBean>>(mutableListOf())
    val costList: StateFlow<List<FreshCostBean>> = _costList

    private val _costUiState = MutableStateFlow<EditCostUiState>(EditCostUiState.Default)
    val costUiState: StateFlow<EditCostUiState> = _costUiState

    /**
     * 获取费用列表
     */
    fun loadCostList() {
        launch {
            _costList.value = costModel.loadFreshCostList()
        }
    }

    fun editCost(id: String, name: String, memo: String? = null, addType: String) {
        // Input that is blank after trimming, such as "  ", stops here with a toast and sends no
        // request.
        if (id.trim().isEmpty()) {
            showToast("费用编码不能为空")
            return
        }
        if (name.trim().isEmpty()) {
            showToast("费用名称不能为空")
            return
        }

        launch {
            val editBean = FreshCostEditBean(id, name, memo, addType)
            costModel.editFreshCost(editBean)
            // 更新UI状态，完成数据新增或编辑
            _costUiState.value = EditCostUiState.AddOrEditSuccess
        }
    }

    fun deleteCost(pos: Int) {
        launch {
            // pos must index the list last loaded into _costList.
            val delCost = _costList.value[pos]
            val editBean = FreshCostEditBean(delCost.Id, delCost.Name, delCost.Memo, "2")
            costModel.editFreshCost(editBean)
            // 删除成功之后，重新加载列表数据
            loadCostList()
        }
    }

    /**
     * 在 费用设置页面 点击一些操作的事件处理 (返回按钮、保存按钮)
     */
    fun finishClick(costBean: FreshCostBean?, id: String, name: String, memo: String? = null) {
        // A null costBean is treated as an entry with empty code, name and memo. A null memo from
        // the caller does not equal "", so it leads to DataChanged.
        if (TextUtils.equals(costBean?.Id ?: "", id) &&
            TextUtils.equals(costBean?.Name ?: "", name) &&
            TextUtils.equals(costBean?.Memo ?: "", memo)
        ) {
            _costUiState.value = EditCostUiState.FinishPage
        } else {
            // 数据已修改
            _costUiState.value = EditCostUiState.DataChanged(id, name, memo)
        }
    }
}
