/*
 * Five failure categories, used as the reason in MorePickingNotice.Failure.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail

enum class MorePickingFailure {
    LOAD,
    SUBMIT,
    REFRESH,
    UNKNOWN,
    INVALID_STOCK,
}
