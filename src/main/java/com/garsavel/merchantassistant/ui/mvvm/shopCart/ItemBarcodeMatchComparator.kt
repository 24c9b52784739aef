/*
 * Lets items whose trimmed barcode equals the trimmed query sort first, but only to break ties
 * left by the wrapped comparator.
 */
package com.garsavel.merchantassistant.ui.mvvm.shopCart

import com.garsavel.merchantassistant.net.response.DetailBean

/**
 * 条码精确匹配优先比较器
 * - 条码等于查询词 优先
 * - 其余保持
 */
class ItemBarcodeMatchComparator(
    private val previous: Comparator<DetailBean>,
    private val text: String,
) : Comparator<DetailBean> {
    override fun compare(a: DetailBean, b: DetailBean): Int {
        val previousResult = previous.compare(a, b)
        if (previousResult != 0) {
            return previousResult
        }
        // A non-match scores 1 and a match 0, so matches lead; a null barcode never matches.
        return compareValues(
            if (a.itemBarcode?.trim() != text.trim()) 1 else 0,
            if (b.itemBarcode?.trim() != text.trim()) 1 else 0
        )
    }
}
