/*
 * Turns a line's distributed or requested quantity into a display string by converting it with the
 * spec and unit factor through the "YH" conversion, then reformatting it as a plain number.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh

import app.util.CommonUtils
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper
import com.garsavel.merchantassistant.util.PriceNumberHelper

fun transformRequestQty(psSpec: String? = "", distributeQty: String? = "", requestQty: String? = "", unitFactor: String? = ""): String {
    val psSpecQty2 = PriceNumberHelper.getQty2(psSpec)
    // The distributed quantity wins only when it parses above zero; otherwise, for example with
    // distributeQty "0", the requested quantity is used.
    val lastQty = if (distributeQty != null && PriceNumberHelper.getPrice2(distributeQty) > 0) distributeQty else requestQty
    val transformQty = PriceNumberHelper.getQty(lastQty)
    val finalQty = DeliverySheetTypeHelper.convertInputFromActualQty("YH", psSpecQty2, transformQty, PriceNumberHelper.getQty2(unitFactor)) ?: ""
    val doubleVal = CommonUtils.parseDoubleSafe(PriceNumberHelper.displayQty(finalQty))
    val formatVal = CommonUtils.doubleToString(doubleVal)
    return formatVal
}
