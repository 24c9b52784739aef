/*
 * Wraps a single non-null collect number string, with data-class equality.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem.data

data class ShelvesOutAssembleItemCodeNum(val collectNumber: String)
