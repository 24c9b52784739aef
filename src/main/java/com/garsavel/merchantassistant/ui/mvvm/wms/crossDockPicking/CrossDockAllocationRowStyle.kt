/*
 * Display styles for an allocation row, chosen from selection and picked quantity.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

enum class CrossDockAllocationRowStyle {
    Selected,
    Unpicked,
    Partial,
    Completed
}
