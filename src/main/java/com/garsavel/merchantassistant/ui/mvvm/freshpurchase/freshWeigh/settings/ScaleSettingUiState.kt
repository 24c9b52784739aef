/*
 * Holds the scale form's values as mutable, nullable fields; port is a String here, unlike the
 * repository's Int.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.scale.ScaleType

data class ScaleSettingUiState(
    var defaultScaleType: ScaleType? = null,
    var serialPort: String? = null,
    var baudRate: String? = null,
    var ip: String? = null,
    var port: String? = null
)
