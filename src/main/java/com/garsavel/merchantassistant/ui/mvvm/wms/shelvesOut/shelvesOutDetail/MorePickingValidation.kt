/*
 * Outcomes of checking more-picking input, where the per-row cases carry the row number they refer
 * to.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail

sealed class MorePickingValidation {
    object Empty : MorePickingValidation()
    object InvalidStock : MorePickingValidation()
    data class InvalidQuantity(val rowNumber: Int) : MorePickingValidation()
    /**
     * Also carries the made date of the row, which may be null.
     */
    data class InsufficientStock(val rowNumber: Int, val madeDate: String?) : MorePickingValidation()
}
