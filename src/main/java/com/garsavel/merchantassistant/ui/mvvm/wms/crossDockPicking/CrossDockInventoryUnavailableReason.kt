/*
 * Reasons inventory cannot be resolved, carried by CrossDockInventoryUnavailableException with the
 * reason's name used as its message.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

internal enum class CrossDockInventoryUnavailableReason {
    MissingProductCode,
    AmbiguousProductCode,
    ProductIdentityMismatch,
    WarehouseMismatch,
    MissingTemporaryStock,
    MissingAvailableQuantity,
    DuplicateBalance
}
