/*
 * Lets items whose trimmed name equals the trimmed query sort first, but only among items the
 * wrapped comparator rates equal.
 */
package com.garsavel.merchantassistant.ui.mvvm.shopCart

import com.garsavel.merchantassistant.net.response.DetailBean

/**
 * 商品名称精确匹配优先比较器
 * - 名称等于查询词 优先
 * - 其余保持
 */
class ItemNameMatchComparator(
    private val previous: Comparator<DetailBean>,
    private val text: String,
) : Comparator<DetailBean> {
    override fun compare(a: DetailBean, b: DetailBean): Int {
        val previousResult = previous.compare(a, b)
        if (previousResult != 0) {
            return previousResult
        }
        // A non-match scores 1 and a match 0; a null name never matches.
        return compareValues(
            if (a.itemName?.trim() != text.trim()) 1 else 0,
            if (b.itemName?.trim() != text.trim()) 1 else 0
        )
    }
}
