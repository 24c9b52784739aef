/*
 * Breaks ties of the wrapped comparator by trimmed item name length, shorter names first.
 */
package com.garsavel.merchantassistant.ui.mvvm.shopCart

import com.garsavel.merchantassistant.net.response.DetailBean

/**
 * 商品名称长度排序（短->长）
 */
class ItemNameLengthComparator(
    private val previous: Comparator<DetailBean>,
) : Comparator<DetailBean> {
    override fun compare(a: DetailBean, b: DetailBean): Int {
        val previousResult = previous.compare(a, b)
        if (previousResult != 0) {
            return previousResult
        }
        // A null name counts as 0, so a null name set beside " ab " compares 0 to 2 and sorts
        // first.
        val aLength = a.itemName?.trim()?.length ?: 0
        val bLength = b.itemName?.trim()?.length ?: 0
        return compareValues(aLength, bLength)
    }
}
