/*
 * Holds one optional sheet id, which stays null unless set.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem.data

data class GetShelvesOutAssembleItemCodeNum(
    var sheetId: String? = null
)
