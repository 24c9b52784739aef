package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail

import androidx.compose.runtime.b1_2
import androidx.compose.ui.text.input.TextFieldValue
import app.util.CommonUtils
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSGoodsQtyHelper
import kotlin.collections.r_2

/**
 * Parses the entered quantity text, converts it through WMSGoodsQtyHelper for the item, sub-number
 * and unit, and writes the result into assistantQty.
 */
fun loadAssistantQty(itemId: String, itemSubno: String, bePickedQty: TextFieldValue, unitNo: String, assistantQty: b1_2) {
    val quantity = r_2.F0(
        WMSGoodsQtyHelper.getItemSubQty(
            itemId,
            itemSubno,
            CommonUtils.parseDoubleSafe(bePickedQty.text),
            unitNo
        )
    )
    assistantQty.value = quantity
}
