/*
 * Holds the screen's state, and locationCodeNum reformats the count text through
 * PriceNumberHelper.getQty2, returning null when no count is set.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem

import com.garsavel.merchantassistant.net.response.GoodsLocation
import com.garsavel.merchantassistant.util.PriceNumberHelper

data class ShelvesOutAssembleItemState(
    var goodsLocation: GoodsLocation? = null,
    var collectLocationCode: String? = null,
    var collectLocationCodeNum: String? = null,
    var branchName: String? = null,
) {
    fun locationCodeNum(): String? {
        var text = collectLocationCodeNum
        // Null and "" both give null, so callers can treat an empty count as missing.
        if (!text.isNullOrEmpty()) {
            text = PriceNumberHelper.getQty2(text).toString()
        } else {
            text = null
        }
        return text
    }
}
