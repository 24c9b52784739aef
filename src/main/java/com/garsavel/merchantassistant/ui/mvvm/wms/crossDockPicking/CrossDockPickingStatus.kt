/*
 * Holds the three picking states carried by a scan candidate.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

enum class CrossDockPickingStatus {
    Picking,
    Waiting,
    Picked,
}
