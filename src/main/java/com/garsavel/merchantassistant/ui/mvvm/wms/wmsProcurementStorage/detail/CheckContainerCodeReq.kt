/*
 * Holds the one container code string that this data class carries.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail

data class CheckContainerCodeReq(
    val ContainerCode: String
)
