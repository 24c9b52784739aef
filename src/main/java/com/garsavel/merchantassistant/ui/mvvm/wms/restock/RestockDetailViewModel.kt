/*
 * Holds the restock detail screen's state for one replenishment item passed in through saved
 * state, checks the chosen location and entered quantity, and submits the replenishment through
 * the repository. Quantity edits go into the UI state at once. The auxiliary-unit quantities
 * derived from them pass through a separate flow that is sampled into the UI state. Depending on
 * the repository's needConfirm setting, choosing a location either waits for an explicit confirm
 * or submits straight away. A successful submit emits on finishAty so the screen can close.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.restock

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import com.garsavel.device.util.DoubleUtils
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.db.helper.ItemHelper
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.mvvm.wms.AuxiliaryQuantityDataClass
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSGoodsQtyHelper
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.bean.QueryReplenishItemListResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.update

class RestockDetailViewModel(
    val savedStateHandle: SavedStateHandle,
    private val repository: RestockRepository
) : BaseViewModel() {

    /**
     * Read once from the "data" saved-state key; the !! throws during construction if nothing was
     * stored there.
     */
    private val activityData: QueryReplenishItemListResponse = savedStateHandle["data"]!!

    /**
     * Set only by updateLocation; onConfirm refuses to submit while it is null or blank.
     */
    private var curLocationCode: String? = null

    private val _uiState =
        MutableStateFlow(
            RestockDetailUiState(
                activityData, isConfirmVisible = repository.needConfirm(),
                isFresh = activityData.itemId?.let {
                    // An item with no itemId is treated as not fresh.
                    DetailBean.isFresh(ItemHelper.getFreshFlag(it))
                } ?: false

            )

        )
    val uiState = _uiState.asStateFlow()

    private val _assistantQuantities = MutableStateFlow<List<AuxiliaryQuantityDataClass>>(emptyList())
    private val _finishAty = MutableSharedFlow<Unit>()
    val finishAty: SharedFlow<Unit> = _finishAty

    /**
     * The sampling collector is started before the default quantity is filled in, so the auxiliary
     * values for the prefilled quantity also reach the UI state.
     */
    init {
        launch {
            // sample passes on at most the latest value in each 300 ms window, so typing 1, 12,
            // 120 quickly may push only the quantities for 120.
            _assistantQuantities.sample(300).collect { value ->
                _uiState.update { it.copy(assistantQuantities = value) }
            }
        }
        /*默认填入未补货数量*/
        updateQuantity(TextFieldValue(activityData.unReplenishQty ?: ""))
    }

    suspend fun checkShelfExist(shelfNo: String): Boolean {
        return repository.checkShelf(shelfNo)
    }

    /**
     * Checks run in order: location, then empty quantity, then a quantity that parses to 0.0. The
     * first failing check shows its toast and stops, so nothing is sent.
     */
    fun onConfirm() {
        launch {
            val loc = curLocationCode
            if (loc.isNullOrBlank()) {
                showToast("存入货位不能为空")
                return@launch
            }

            val qty = _uiState.value.quantity.text.trim().toString()
            if (qty.isEmpty()) {
                showToast("数量不能为空")
                return@launch
            }

            if (DoubleUtils.valueOf(qty) == 0.0) {
                showToast("数量不能为0")
                return@launch
            }

            repository.doReplenish(
                _uiState.value.goodsDetail.id,
                _uiState.value.quantity.text,
                curLocationCode ?: ""
            )

            showToast("补货成功")
            // Emitted only after doReplenish has returned, so the screen closes only on this path.
            _finishAty.emit(Unit)
        }
    }

    fun updateLocation(locationCode: String) {
        curLocationCode = locationCode
        // With confirmation on, the location is only shown and submission waits for onConfirm;
        // otherwise choosing a location submits immediately.
        if (repository.needConfirm()) {
            _uiState.value = _uiState.value.copy(selectedLocation = locationCode)
        } else {
            onConfirm()
        }
    }

    fun updateQuantity(value: TextFieldValue) {
        launch {
            // The text is stored before the conversion, so the field shows the edit directly
            // rather than after the 300 ms sampling.
            _uiState.update { it.copy(quantity = value) }
            _assistantQuantities.value = WMSGoodsQtyHelper.getItemSubQty(
                uiState.value.goodsDetail.itemId ?: "",
                uiState.value.goodsDetail.itemSubno ?: "",
                DoubleUtils.valueOf(value.text)
            )
        }
    }
}
