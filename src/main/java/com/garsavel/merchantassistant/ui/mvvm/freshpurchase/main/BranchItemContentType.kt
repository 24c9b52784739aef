/*
 * Returns a null content type for each row index, after reading the row at that index from the
 * list.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

private class BranchItemContentType(
    private val items: List<FreshPurchaseBranchSelectionRow>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
