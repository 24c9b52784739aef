/*
 * Result of a box put-off; every field has a default, so missing values become null or false.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut

data class BoxPutOffResp(
    val newBoxCode: String? = null,
    val finished: Boolean = false,
    val currentRows: List<ShelvesOutData.Detail>? = null,
    val nextRows: List<ShelvesOutData.Detail>? = null
)
