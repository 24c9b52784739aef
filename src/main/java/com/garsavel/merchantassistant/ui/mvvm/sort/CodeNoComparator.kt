/*
 * Comparator that orders SortOrderDetail items by a key cut from codeNo, using plain string
 * comparison.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

import android.text.TextUtils
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderDetail

// Orders descending by the part of codeNo after "-" (or the whole codeNo when there is none)
internal class CodeNoComparator : Comparator<Any?> {
    /**
     * Both arguments must be SortOrderDetail, and anything else throws ClassCastException. The key
     * from o2 is passed first, which reverses the order. Only the second dash segment is kept, so
     * "A-B-C" gives "B", and an empty codeNo is used as it is.
     */
    override fun compare(o1: Any?, o2: Any?): Int {
        val str1 = when {
            !TextUtils.isEmpty((o2 as SortOrderDetail).codeNo) -> {
                if (o2.codeNo.contains("-")) {
                    val split = o2.codeNo.split("-")
                    if (split.size > 1) split[1] else o2.codeNo
                } else {
                    o2.codeNo
                }
            }
            else -> {
                o2.codeNo
            }
        }
        val str2 = when {
            !TextUtils.isEmpty((o1 as SortOrderDetail).codeNo) -> {
                if (o1.codeNo.contains("-")) {
                    val split = o1.codeNo.split("-")
                    if (split.size > 1) split[1] else o1.codeNo
                } else {
                    o1.codeNo
                }
            }
            else -> {
                o1.codeNo
            }
        }


        // Keys compare as strings, not numbers. For "x-9" against "x-12" the call is
        // compareValues("12", "9"), which is negative, so "x-9" sorts first.
        return compareValues(str1, str2)
    }
}
