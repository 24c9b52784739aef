package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods

/** 下架校验结果 */
data class PutOffValidateResult(
    val pass: Boolean,
    val reason: String = "",
)
