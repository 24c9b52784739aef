/*
 * Lists the stages that a more-picking state can be in.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail

enum class MorePickingStage {
    PROMPT,
    LOADING,
    EDITING,
    SUBMITTING,
    CHECKING,
    REFRESH_REQUIRED,
}
