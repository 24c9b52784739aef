/*
 * Recomputes the auxiliary-unit quantities for an item. It parses the entered quantity text and
 * has WMSGoodsQtyHelper split it by item, sub-number and unit. It then writes the resulting list
 * into the supplied state, so composables reading that state recompose.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.util.CommonUtils
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSGoodsQtyHelper
import com.garsavel.merchantassistant.ui.mvvm.wms.AuxiliaryQuantityDataClass

fun loadAssistantQty(itemId: String, itemSubno: String, bePickedQty: TextFieldValue, unitNo: String, assistantQty: MutableState<List<AuxiliaryQuantityDataClass>>) {
    val quantity = (
        WMSGoodsQtyHelper.getItemSubQty(
            itemId,
            itemSubno,
            CommonUtils.parseDoubleSafe(bePickedQty.text),
            unitNo
        )
    )
    assistantQty.value = quantity
}
