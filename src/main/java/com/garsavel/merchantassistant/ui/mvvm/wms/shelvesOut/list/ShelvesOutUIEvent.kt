package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list

/**
 * UI-related events for Shelves Out module.
 */
sealed class ShelvesOutUIEvent {
    /** No UI event */
    data object None : ShelvesOutUIEvent()
    
    /** Show prompt dialog */
    data class ShowPromptDialog(
        val message: String,
        val onConfirm: () -> Unit
    ) : ShelvesOutUIEvent()
}
