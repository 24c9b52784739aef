/*
 * Bundles the branch, store, sheet, item and container values for a shelving request, with branch
 * and store taken from the default store.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn

import com.garsavel.merchantassistant.ui.mvvm.wms.WMSConfig

data class ShelvesOnParam(
    var deliveryBranchId: String? = null,
    var deliveryBranchCode: String = "",

    var storeId: String? = null,
    var storeCode: String = "",

    var sheetId: String? = null,
    var sheetNo: String? = null,

    var itemId: String? = null,
    var itemSubno: String? = null,
    var ContainerCode: String? = null
) {
    /**
     * Runs after the constructor assigns its arguments, so it overwrites any branch or store
     * passed in; with no default store, the ids become null and the codes empty.
     */
    init {
        val store = WMSConfig.defaultStoreBean
        this.deliveryBranchId = store?.deliveryBranchId
        this.deliveryBranchCode = store?.deliveryBranchCode ?: ""
        this.storeId = store?.storeId
        this.storeCode = store?.storeCode ?: ""
    }
}
