/*
 * Holds the screen state for one restock item: the item itself, the typed quantity with its cursor
 * state, the chosen shelf code, confirm visibility, a flag and auxiliary quantities.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.restock

import androidx.compose.ui.text.input.TextFieldValue
import com.garsavel.merchantassistant.ui.mvvm.wms.AuxiliaryQuantityDataClass
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.bean.QueryReplenishItemListResponse

/**
 * Only goodsDetail has no default, so a new state starts empty with confirm hidden.
 */
data class RestockDetailUiState(
    val goodsDetail: QueryReplenishItemListResponse,
    val quantity: TextFieldValue = TextFieldValue(""),
    val isFresh: Boolean = false,

    val selectedLocation:String="",
    val isConfirmVisible: Boolean = false,
    val assistantQuantities: List<AuxiliaryQuantityDataClass> = listOf()
)
