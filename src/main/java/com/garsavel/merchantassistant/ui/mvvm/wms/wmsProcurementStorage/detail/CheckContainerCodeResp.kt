/*
 * Wraps a single integer Status field; equality and copy come from the data class.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail

data class CheckContainerCodeResp(
    val Status: Int
)
