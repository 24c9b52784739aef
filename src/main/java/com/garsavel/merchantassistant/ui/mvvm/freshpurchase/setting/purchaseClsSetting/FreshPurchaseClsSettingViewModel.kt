/*
 * Loads purchase item classes from the repository into a state of two original lists and two
 * editable copies, edits the copies, and saves them. The screen reads the lists from uiState and
 * the save outcome from saveState. A failed load sets errorMessage, which blocks adding and
 * saving.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting

import androidx.lifecycle.viewModelScope
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.base.ext.showShortToast
import com.garsavel.merchantassistant.bean.LoadingState
import com.garsavel.merchantassistant.net.response.FreshPurchaseItemCls
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import listutil.isSameList
import ext.isNotBlank

class FreshPurchaseClsSettingViewModel(private val repository: FreshPurchaseClsSettingRepository) :
    BaseViewModel() {

    /**
     * Every update copies the whole state and flips changed, so the StateFlow, which drops values
     * equal to the current one, still emits when the lists come out equal.
     */
    private val _uiState = MutableStateFlow(FreshPurchaseClsState())
    val uiState: StateFlow<FreshPurchaseClsState> = _uiState

    private val _saveState = MutableStateFlow(FreshPurchaseClsSaveState(true))
    val saveState: StateFlow<FreshPurchaseClsSaveState> = _saveState

    init {
        viewModelScope.launch {
            try {
                _showDialog.postValue(LoadingState(true))
                // Each value the repository emits replaces the state whole, originals and copies
                // included.
                repository.getFreashPrBillItemCls().collect { _uiState.value = it }
            } catch (e: Throwable) {
                val errorMsg = ApiResultUtils.getHttpErrorMsg(e)
                showToast(errorMsg)
                // A new state with empty lists and the message; addCls and save refuse to run
                // while it is non-blank.
                _uiState.value = FreshPurchaseClsState(
                    errorMessage = errorMsg
                )
            } finally {
                _showDialog.postValue(LoadingState(false))
            }
        }
    }

    /**
     * Returns true when loading failed, so a failed screen never counts as edited, or when both
     * copy lists match their originals.
     */
    fun dataNoChanged(): Boolean {
        return isNotBlank(_uiState.value.errorMessage) ||
                (_uiState.value.freshClsItems.isSameList(_uiState.value.copyFreshClsItems) &&
                        _uiState.value.normalClsItems.isSameList(_uiState.value.copyNormalClsItems))
    }

    fun addCls(item: FreshPurchaseItemCls) {
        if (isNotBlank(_uiState.value.errorMessage)) {
            showShortToast("数据加载异常，请退出重试！")
            return
        }

        // Flag "0" targets the fresh list and "1" the normal list; any other flag is ignored
        // without a message.
        if (item.ItemFlag == "0") {
            // 检查是否已存在
            val existing = _uiState.value.copyFreshClsItems.find {
                // Duplicates are judged by ItemClsNo only, not by the whole item.
                it.ItemClsNo == item.ItemClsNo
            }
            if (existing != null) {
                showShortToast("已存在此类别！")
                return
            }

            // 添加到列表
            val newList = _uiState.value.copyFreshClsItems.toMutableList().apply { add(item) }
            _uiState.value = _uiState.value.copy(copyFreshClsItems = newList, changed = !_uiState.value.changed)
        } else if (item.ItemFlag == "1") {
            // 检查是否已存在
            val existing = _uiState.value.copyNormalClsItems.find {
                it.ItemClsNo == item.ItemClsNo
            }
            if (existing != null) {
                showShortToast("已存在此类别！")
                return
            }

            // 添加到列表
            val newList = _uiState.value.copyNormalClsItems.toMutableList().apply { add(item) }
            _uiState.value = _uiState.value.copy(copyNormalClsItems = newList, changed = !_uiState.value.changed)
        }
    }

    /**
     * Removes the first element equal to item from the chosen copy list; unlike addCls, it does
     * not check errorMessage.
     */
    fun deleteClsItem(item: FreshPurchaseItemCls, isFreshCls: Boolean) {
        if (isFreshCls) {
            val newList = _uiState.value.copyFreshClsItems.toMutableList().apply { remove(item) }
            _uiState.value = _uiState.value.copy(copyFreshClsItems = newList, changed = !_uiState.value.changed)
        } else {
            val newList = _uiState.value.copyNormalClsItems.toMutableList().apply { remove(item) }
            _uiState.value = _uiState.value.copy(copyNormalClsItems = newList, changed = !_uiState.value.changed)
        }
    }

    fun save(finishAty: Boolean) {
        if (isNotBlank(_uiState.value.errorMessage)) {
            showShortToast("数据加载异常，请退出重试！")
            return
        }

        if (dataNoChanged()) {
            showShortToast("请修改后再保存！")
            return
        }

        // Each list is sent as its class numbers joined by commas, e.g. items 01 and 02 give
        // "01,02".
        val copyFreshClsItemsStr =
            _uiState.value.copyFreshClsItems.joinToString(",", transform = ::toClsNoLabel)
        val copyNormalClsItemsStr =
            _uiState.value.copyNormalClsItems.joinToString(",", transform = ::toClsNoText)

        launch {
            val res = repository.updateFreashPrBillItemCls(
                copyFreshClsItemsStr, copyNormalClsItemsStr, finishAty
            )
            if (res.succeed) {
                // On success the originals become new lists holding the saved copies, so
                // dataNoChanged is true until the next edit.
                _uiState.value = _uiState.value.copy(
                    freshClsItems = ArrayList<FreshPurchaseItemCls>().apply {
                        addAll(_uiState.value.copyFreshClsItems)
                    },
                    normalClsItems = ArrayList<FreshPurchaseItemCls>().apply {
                        addAll(_uiState.value.copyNormalClsItems)
                    },
                    changed = !_uiState.value.changed
                )
            }

            // saveState is updated whether or not the save succeeded, carrying the result's
            // success flag, message and finishAty, and flipping changed so the same result emits
            // again.
            _saveState.value = _saveState.value.copy(
                false,
                res.succeed,
                res.errorMessage,
                res.finishAty,
                !_saveState.value.changed
            )
        }
    }

    companion object {
        /**
         * Both helpers map an item to its ItemClsNo for joinToString.
         */
        private fun toClsNoLabel(it: FreshPurchaseItemCls): CharSequence {
            return it.ItemClsNo
        }

        private fun toClsNoText(it: FreshPurchaseItemCls): CharSequence {
            return it.ItemClsNo
        }
    }
}
