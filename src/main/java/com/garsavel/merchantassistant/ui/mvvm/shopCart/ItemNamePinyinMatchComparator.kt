/*
 * Lets items whose name's pinyin initials equal the query, case aside, sort first among items the
 * wrapped comparator calls equal.
 */
package com.garsavel.merchantassistant.ui.mvvm.shopCart

import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.util.PinyinUtils
import java.util.Locale

/**
 * 拼音首字母精确匹配优先比较器
 * - 首字母等于查询词 优先
 * - 其余保持
 */
class ItemNamePinyinMatchComparator(
    private val previous: Comparator<DetailBean>,
    private val text: String,
) : Comparator<DetailBean> {
    override fun compare(a: DetailBean, b: DetailBean): Int {
        val previousResult = previous.compare(a, b)
        if (previousResult != 0) {
            return previousResult
        }
        // The query is trimmed and both sides are uppercased under Locale.ROOT, so " xy " matches
        // initials "XY" or "xy". A null name is converted from an empty string, and a non-match
        // scores 1, so it sorts after a match.
        return compareValues(
            if (PinyinUtils.getPinyinFirstLetters(a.itemName ?: "").uppercase(Locale.ROOT) != text.trim()
                .uppercase(Locale.ROOT)) 1 else 0,
            if (PinyinUtils.getPinyinFirstLetters(b.itemName ?: "").uppercase(Locale.ROOT) != text.trim()
                .uppercase(Locale.ROOT)) 1 else 0
        )
    }
}
