/*
 * Turns a caller key function that takes an index and an item into the index-only key lambda that
 * LazyColumn expects.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData

/**
 * LazyColumn 项 key：按 index 取出项后交给调用方的 key 函数计算
 */
private fun shelvesOutGoodsItemKey(
    key: (index: Int, item: ShelvesOutData.Detail) -> Any,
    items: List<ShelvesOutData.Detail>
): (Int) -> Any {
    // The item is looked up on each call, so items must still hold that index.
    return { index ->
        key(index, items[index])
    }
}
