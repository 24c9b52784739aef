/*
 * Checks a detail before batch put-off: it fails when locationCode is blank or when sourceQty is
 * not a positive number.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods

import app.util.CommonUtils
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData

fun validateForBatchPutOff(item: ShelvesOutData.Detail): PutOffValidateResult {
    if (CommonUtils.isNullOrBlank(item.locationCode)) {
        return PutOffValidateResult(false, "拣货位无库存")
    }
    // Text that cannot be parsed counts as 0 and fails; "abc" gives 0.0 and is rejected, while
    // "2.5" passes.
    val qty = item.sourceQty.toFloatOrNull() ?: 0.0f
    if (qty <= 0.0f) {
        return PutOffValidateResult(false, "应拣数量异常")
    }
    return PutOffValidateResult(true)
}
