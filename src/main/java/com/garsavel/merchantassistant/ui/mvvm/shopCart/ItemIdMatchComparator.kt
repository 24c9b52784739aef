/*
 * Sorts items whose trimmed id equals the trimmed query first; it wraps no other comparator, so it
 * can sit at the base of a chain.
 */
package com.garsavel.merchantassistant.ui.mvvm.shopCart

import com.garsavel.merchantassistant.net.response.DetailBean

/**
 * 编号精确匹配优先比较器
 * - 编号等于查询词 优先
 * - 其余保持
 */
class ItemIdMatchComparator(
    private val text: String,
) : Comparator<DetailBean> {
    override fun compare(a: DetailBean, b: DetailBean): Int {
        return compareValues(
            if (a.itemId?.trim() != text.trim()) 1 else 0,
            if (b.itemId?.trim() != text.trim()) 1 else 0
        )
    }
}
