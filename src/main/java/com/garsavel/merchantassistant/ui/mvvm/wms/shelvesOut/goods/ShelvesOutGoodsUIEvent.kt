/*
 * One-shot UI events: None means nothing is pending, and ShowPromptDialog carries a message and a
 * flag for hiding cancel.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods

sealed interface ShelvesOutGoodsUIEvent {
    data object None : ShelvesOutGoodsUIEvent
    data class ShowPromptDialog(
        val message: String,
        val hideCancel: Boolean = false
    ) : ShelvesOutGoodsUIEvent
}
