/*
 * Loads the cost lines of one purchase sheet and wave, shows them with a total expense, and sends
 * edited amounts back. setSheetNoAndWaveNo must run first. loadCostList then fills costList and
 * publishes ShowCostList, and updateSubAmt replaces the total as it is edited. saveCost pairs each
 * stored line's Id with the amount at the same index, reporting success through uiState and
 * failures through saveErr.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.request.ItemCost
import com.garsavel.merchantassistant.net.response.SheetCostDetail
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.util.ktExpand.round2Zero
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import app.config.AppSettings

class FreshPurchaseCostDetailViewModel(private val sheetCostModel: FreshPurchaseSheetCostModel) : BaseViewModel() {

    /**
     * Filled only by loadCostList; saveCost reads it to match entered amounts to line Ids by
     * position.
     */
    private val costList = ArrayList<SheetCostDetail>()
    private var waveNo: String? = null
    /**
     * Reading it before setSheetNoAndWaveNo throws, so loading and saving both depend on that
     * call.
     */
    private lateinit var sheetNo: String

    private val _uiState = MutableStateFlow<UiState>(UiState.Default)
    val uiState: StateFlow<UiState> = _uiState

    private val _subAmtCost = MutableStateFlow("0")
    val subAmtCost: StateFlow<String> = _subAmtCost

    private val _saveErr = MutableSharedFlow<String>()
    val saveErr: SharedFlow<String> = _saveErr

    fun loadCostList() {
        if (!AppSettings.isLogin()) {
            return
        }
        launch {
            val sheetCost = sheetCostModel.loadSheetCost(sheetNo, waveNo)
            // A null detail list keeps the lines from the previous load instead of clearing them.
            sheetCost.sheetCostDetail?.let {
                costList.clear()
                costList.addAll(it)
            }
            // Falls back to "0" when the header or its Expense is null.
            _subAmtCost.value = sheetCost.singleSheetCost()?.Expense?.round2Zero() ?: "0"
            _uiState.value = UiState.ShowCostList(sheetCost.singleSheetCost(), sheetCost.sheetCostDetail)
        }
    }

    fun saveCost(moneyList: List<String>) {
        launch(showErrorToast = false, errorBlock = { _saveErr.emit(ApiResultUtils.getHttpErrorMsg(it)) }) {
            val detailList = mutableListOf<ItemCost>()
            // moneyList must be at least as long as costList; " 12.5. " is sent as "12.5", and a
            // null Id as an empty string.
            for (i in costList.indices) {
                // Strip surrounding whitespace and any trailing decimal points from the entered amount
                detailList.add(ItemCost(costList[i].Id ?: "", moneyList[i].trim().trimEnd('.')))
            }

            // Sends the current total, including any value set through updateSubAmt, and the same
            // value goes into SaveCostSuccess.
            sheetCostModel.loadSheetCost(sheetNo, waveNo, _subAmtCost.value, detailList)
            _uiState.value = UiState.SaveCostSuccess(_subAmtCost.value)
        }
    }

    fun setSheetNoAndWaveNo(sheetNo: String, waveNo: String?) {
        this.sheetNo = sheetNo
        this.waveNo = waveNo
    }

    fun updateSubAmt(subAmtCost: String) {
        _subAmtCost.value = subAmtCost
    }
}
