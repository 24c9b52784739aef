/*
 * Holds generateNum in one field, typed as a String rather than a number.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail

data class WMSGenerateContainerCodeReq(
    val generateNum: String
)
