/*
 * Sealed, so a when over these events must handle every case; the object events carry no data,
 * while the others carry a box code or an item name.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail

/**
 * 下架明细页中与箱相关的 UI 事件。
 */
sealed interface ShelvesOutBoxUiEvent {
    data object None : ShelvesOutBoxUiEvent
    data object PrepareInsertBox : ShelvesOutBoxUiEvent
    data class BoxObtained(val boxCode: String) : ShelvesOutBoxUiEvent
    data class ConfirmInsertWhenEmptyBox(val currentBoxCode: String) : ShelvesOutBoxUiEvent
    /**
     * This event and the next carry the same fields and differ only in whether they come before or
     * after saving.
     */
    data class ShortageBeforeSave(val itemName: String, val isLastItem: Boolean) : ShelvesOutBoxUiEvent
    data class ShortageAfterSaved(val itemName: String, val isLastItem: Boolean) : ShelvesOutBoxUiEvent
}
