/*
 * Three possible next steps after a picking shortage.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail

internal enum class ShortageNextStep {
    INSERT_NEW_BOX,
    PICK_NEXT,
    FINISH_TASK
}
