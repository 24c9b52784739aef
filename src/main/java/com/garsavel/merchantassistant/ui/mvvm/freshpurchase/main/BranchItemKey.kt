/*
 * Builds a list key for a row index by passing the index and the row at that index to the supplied
 * key function.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

private class BranchItemKey(
    private val key: (Int, FreshPurchaseBranchSelectionRow) -> Any,
    private val items: List<FreshPurchaseBranchSelectionRow>
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(index, items[index])

}
