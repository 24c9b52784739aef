/*
 * Holds the fields for a shelf-list query; branch_no defaults to the current shop code.
 */
package com.garsavel.merchantassistant.net.request

import app.defaults.AppHelper

data class GetShelfListRequest(
    val branch_no: String? = AppHelper.getShopCode(),
    val ShelfType: String = ShelfType_0,
) {
    /**
     * Named ShelfType values; the constructor defaults ShelfType to ShelfType_0.
     */
    companion object {
        const val ShelfType_0 = "0"
        const val ShelfType_1 = "1"
        const val ShelfType_2 = "2"
    }
}
