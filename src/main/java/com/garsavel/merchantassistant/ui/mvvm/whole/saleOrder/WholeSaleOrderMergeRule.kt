/*
 * Decides whether two sale order details may merge based on their dates, and wraps another merge
 * strategy so that it merges only date-compatible items.
 */
package com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder

import com.garsavel.merchantassistant.base.list.ItemMergeStrategy
import com.garsavel.merchantassistant.net.response.DetailBean

object WholeSaleOrderMergeRule {
    fun isDateCompatible(source: DetailBean, target: DetailBean): Boolean {
        val sourceProductDate = source.productDate
        val targetProductDate = target.productDate
        // If either production date is missing, the pair counts as compatible; otherwise both the
        // production date and the valid date must be equal.
        if (sourceProductDate.isNullOrEmpty() || targetProductDate.isNullOrEmpty()) {
            return true
        }
        return sourceProductDate == targetProductDate &&
            source.validDate == target.validDate
    }

    fun withDateGuard(
        delegate: ItemMergeStrategy<DetailBean, DetailBean>,
    ): ItemMergeStrategy<DetailBean, DetailBean> {
        return object : ItemMergeStrategy<DetailBean, DetailBean> {
            override fun isMerge(otherItem: DetailBean, willAddOrChangeItem: DetailBean): Boolean =
                isDateCompatible(otherItem, willAddOrChangeItem) &&
                    delegate.isMerge(otherItem, willAddOrChangeItem)

            override fun doMerge(mergedItem: DetailBean, willAddOrChangeItem: DetailBean) {
                // The merge itself goes to the delegate unchanged, because only the isMerge check
                // gets the date guard.
                delegate.doMerge(mergedItem, willAddOrChangeItem)
            }
        }
    }
}
