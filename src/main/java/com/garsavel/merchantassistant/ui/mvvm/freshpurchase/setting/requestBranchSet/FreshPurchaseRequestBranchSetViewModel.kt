/*
 * Loads fresh and normal item categories from the repository when created, keeping each loaded
 * list next to an editable copy that the screen changes through add and delete calls. Edits only
 * touch the copies, and save sends the copies' category numbers to the repository. After a
 * successful save the copies become the new loaded lists, so later change checks compare against
 * saved data. A load error stored in the state blocks every later add and save. Each state update
 * flips a `changed` flag, so StateFlow, which skips values equal to the current one, still emits.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet

import androidx.lifecycle.viewModelScope

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.base.ext.showShortToast
import com.garsavel.merchantassistant.bean.LoadingState
import com.garsavel.merchantassistant.net.response.FreshPurchaseItemCls
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsSaveState
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsState

import listutil.isSameList

import ext.isNotBlank

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FreshPurchaseRequestBranchSetViewModel(
    private val repository: FreshPurchaseRequestBranchSetRepository
) : BaseViewModel() {

    private val _uiState = MutableStateFlow(FreshPurchaseClsState())
    val uiState: StateFlow<FreshPurchaseClsState> = _uiState

    /**
     * isInitial stays true until the first save finishes, so observers can tell the startup value
     * from a real save result.
     */
    private val _saveState = MutableStateFlow(FreshPurchaseClsSaveState(isInitial = true))
    val saveState: StateFlow<FreshPurchaseClsSaveState> = _saveState

    /**
     * The loading dialog is shown before collecting, and the finally block hides it on success and
     * on failure alike. Each emission replaces the whole state.
     */
    init {
        viewModelScope.launch {
            try {
                _showDialog.postValue(LoadingState(true))
                repository.getFreashPrBillItemCls().collect {
                    _uiState.value = it
                }
            } catch (e: Throwable) {
                val errorMsg = ApiResultUtils.getHttpErrorMsg(e)
                showToast(errorMsg)
                // The stored message makes addBranch and save refuse to run and makes
                // dataNoChanged return true.
                _uiState.value = FreshPurchaseClsState(errorMessage = errorMsg)
            } finally {
                _showDialog.postValue(LoadingState(false))
            }
        }
    }

    /**
     * Only items whose ItemClsNo is not already in the chosen copy are appended, in the given
     * order. For example, with copy [A, B] and items [A, C], only C is added. If nothing is new,
     * the state is left untouched and no update is emitted.
     */
    fun addBranch(items: List<FreshPurchaseItemCls>, isBranch: Boolean) {
        if (isNotBlank(uiState.value.errorMessage)) {
            showShortToast("数据加载异常，请退出重试！")
            return
        }
        if (isBranch) {
            val filterNewFreshClsItems = mutableListOf<FreshPurchaseItemCls>()
            items.forEach { new ->
                if (uiState.value.copyFreshClsItems.all { old -> new.ItemClsNo != old.ItemClsNo }) {
                    filterNewFreshClsItems.add(new)
                }
            }
            val newFreshClsItems = uiState.value.copyFreshClsItems.toMutableList()
            if (filterNewFreshClsItems.isNotEmpty()) {
                newFreshClsItems.addAll(filterNewFreshClsItems)
                _uiState.value = uiState.value.copy(
                    copyFreshClsItems = newFreshClsItems,
                    changed = !uiState.value.changed
                )
            }
        } else {
            val filterNewNormalClsItems = mutableListOf<FreshPurchaseItemCls>()
            items.forEach { new ->
                if (uiState.value.copyNormalClsItems.all { old -> new.ItemClsNo != old.ItemClsNo }) {
                    filterNewNormalClsItems.add(new)
                }
            }
            val newNormalClsItems = uiState.value.copyNormalClsItems.toMutableList()
            if (filterNewNormalClsItems.isNotEmpty()) {
                newNormalClsItems.addAll(filterNewNormalClsItems)
                _uiState.value = uiState.value.copy(
                    copyNormalClsItems = newNormalClsItems,
                    changed = !uiState.value.changed
                )
            }
        }
    }

    /**
     * Because && binds tighter than ||, this returns true either when loading failed or when both
     * original and copy pairs pass isSameList.
     */
    fun dataNoChanged(): Boolean {
        return (isNotBlank(uiState.value.errorMessage)
                || uiState.value.freshClsItems.isSameList(uiState.value.copyFreshClsItems) && uiState.value.normalClsItems.isSameList(uiState.value.copyNormalClsItems))
    }

    /**
     * MutableList.remove drops only the first element equal to item. The flag is flipped even when
     * nothing matched, so a new state is still emitted.
     */
    fun deleteBranchItem(item: FreshPurchaseItemCls, isFreshCls: Boolean) {
        if (isFreshCls) {
            val newItems = uiState.value.copyFreshClsItems.toMutableList()
            newItems.remove(item)
            _uiState.value = uiState.value.copy(
                copyFreshClsItems = newItems,
                changed = !uiState.value.changed
            )
        } else {
            val newItems = uiState.value.copyNormalClsItems.toMutableList()
            newItems.remove(item)
            _uiState.value = uiState.value.copy(
                copyNormalClsItems = newItems,
                changed = !uiState.value.changed
            )
        }
    }

    fun save(finishAty: Boolean) {
        if (isNotBlank(uiState.value.errorMessage)) {
            showShortToast("数据加载异常，请退出重试！")
            return
        }
        if (dataNoChanged()) {
            showShortToast("请修改后再保存！")
            return
        }

        // The category numbers are joined with commas, so copies holding 01 and 02 are sent as
        // "01,02".
        val freshClsNos = uiState.value.copyFreshClsItems.joinToString(separator = ",") { it.ItemClsNo }
        val normalClsNos = uiState.value.copyNormalClsItems.joinToString(separator = ",") { it.ItemClsNo }

        launch {
            val state = repository.updateFreashPrBillItemCls(freshClsNos, normalClsNos, finishAty)
            // Fresh list copies become the originals, so dataNoChanged returns true until the next
            // edit.
            if (state.succeed) {
                val newFreshClsItems: MutableList<FreshPurchaseItemCls> = mutableListOf()
                newFreshClsItems.addAll(_uiState.value.copyFreshClsItems)
                val newNormalClsItems = mutableListOf<FreshPurchaseItemCls>()
                newNormalClsItems.addAll(_uiState.value.copyNormalClsItems)
                _uiState.value = uiState.value.copy(
                    freshClsItems = newFreshClsItems,
                    normalClsItems = newNormalClsItems,
                    changed = !uiState.value.changed
                )
            }
            // This runs whether or not the save succeeded, and it carries the repository's
            // finishAty and error message back to the screen. The flipped flag makes repeated
            // identical outcomes emit again.
            _saveState.value = _saveState.value.copy(
                isInitial = false,
                succeed = state.succeed,
                finishAty = state.finishAty,
                errorMessage = state.errorMessage,
                changed = !saveState.value.changed
            )
        }
    }
}
