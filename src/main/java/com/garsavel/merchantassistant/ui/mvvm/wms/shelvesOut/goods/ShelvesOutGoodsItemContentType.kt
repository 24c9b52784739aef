/*
 * Builds a LazyColumn contentType lambda that gives every item the same null type.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData

/**
 * LazyColumn contentType：所有项都返回 null，共用同一内容类型
 */
private fun shelvesOutGoodsItemContentType(items: List<ShelvesOutData.Detail>): (Int) -> Any? {
    // The item is read before returning null, so an index outside items throws.
    return { index ->
        items[index]
        null
    }
}
