/*
 * Maps each submit action to its wireStatus: SAVE "0", COMPLETE "1".
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

internal enum class CrossDockSubmitAction(val wireStatus: String) {
    SAVE("0"),
    COMPLETE("1"),
}
