/*
 * Serializable record linking an item to its wave and sheet; only isChecked, false at first, can
 * change.
 */
package com.garsavel.merchantassistant.net.response

import java.io.Serializable

data class FreshUnPurchaseData(
    val WaveName: String?,
    val ItemName: String?,
    val WaveNo: String?,
    val SheetNo: String = "",
    val ItemId: String?,
    var isChecked: Boolean = false // 选中状态
) : Serializable
