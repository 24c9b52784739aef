/*
 * Loads a fresh-purchase class list for the sheet and wave in params and exposes it as
 * resultState. Error messages and delete outcomes go to toastData as text. The assisted factory
 * must supply params before init runs, because init loads at once. Deleting a group reloads the
 * whole list, and lookups read whatever list resultState holds at that moment.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.response.FreshPurchaseClsConvertItem
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class FreshPurchaseListItemFilterModel @AssistedInject constructor(
    private val repository: FreshPurchaseListItemFilterRepository,
    @Assisted private val params: Array<String>
) : BaseViewModel() {

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(params: Array<String>): FreshPurchaseListItemFilterModel
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun provideFactory(
            assistedFactory: AssistedFactory,
            params: Array<String>
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // The requested modelClass is ignored; the cast assumes the caller asked for this
            // model type, and each call builds a new model with the same params.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(params) as T
            }
        }
    }

    private val _toastData = MutableLiveData<String>()
    val toastData: LiveData<String>
        get() = _toastData

    private val _requestFlow = MutableStateFlow<FreshPurchaseResult>(FreshPurchaseResult.Initial)
    val resultState: StateFlow<FreshPurchaseResult> = _requestFlow

    init {
        loadList()
    }

    private fun loadList() = launch {
        // Needs params to hold at least two entries, the sheet number then the wave number, or
        // init throws. On Error the previous list stays in resultState; the repository never
        // returns Initial, so the else branch only satisfies exhaustiveness.
        when (val result = repository.getFreshPrBillPurchaseBillCls(params[0], params[1])) {
            is FreshPurchaseResult.Error -> _toastData.postValue(result.message)
            is FreshPurchaseResult.ClsList -> _requestFlow.value = result
            else -> {}
        }
    }

    fun deleteSortGroup(wave: String) {
        launch {
            val result = repository.deleteCollect(wave)
            when (result) {
                is FreshPurchaseDeleteResult.Success -> {
                    if (result.isSuccess) {
                        // Starts a separate reload rather than waiting for it, so the toast is
                        // posted before the refreshed list arrives.
                        sendCurrentRequest()
                        _toastData.postValue("删除成功")
                    } else {
                        _toastData.postValue("删除失败")
                    }
                }
                is FreshPurchaseDeleteResult.Error -> _toastData.postValue(result.message)
            }
        }
    }

    fun sendCurrentRequest() {
        loadList()
    }

    /**
     * Searches only the top-level entries, matching ItemClsNo exactly. It returns null before the
     * first successful load or when a code matches only a nested child in items.
     */
    fun sortGroupHasChanged(collectNo: String): FreshPurchaseClsConvertItem? {
        val value = resultState.value
        return if (value is FreshPurchaseResult.ClsList) {
            value.list.find { it.ItemClsNo == collectNo }
        } else null
    }
}
