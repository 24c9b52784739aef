/*
 * Holds Boolean switches for the order page's tools, all defaulting to false except enable, which
 * defaults to true.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state

/**
 * Every field is a var, so a holder can change one switch in place, while the data class copy()
 * yields a changed instance.
 */
data class OrderToolState(
        var enable: Boolean = true,
        var ocrEnable: Boolean = false,
        var shopCartEnable: Boolean = false,
        var differenceEnable: Boolean = false,
        var localSearchEnable: Boolean = false,
        var voiceInputEnable: Boolean = false,
        var voucherFlag: Boolean = false,
        var hideBomList: Boolean = false,
        var hideCheckButton: Boolean = false,
        var showAllTool: Boolean = false,
        var allowSelectSupply: Boolean = false,
        var needShowRemarkButton: Boolean = false,
        var isShowRightTitle: Boolean = false
)
