/*
 * Picks the item-class nodes worth showing for fresh purchasing out of a nested class tree.
 * filterByDisplayLevels first collects the nodes at the big display level and keeps those whose
 * number prefixes some fresh class id. It then replaces each kept node's children with its
 * descendants at the small level that pass the same test. The result is a tree two levels deep.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting

import com.garsavel.merchantassistant.net.response.ManageStockItemClass

internal object ManageStockItemClassFilter {
    fun filterByDisplayLevels(
        itemClasses: List<ManageStockItemClass>,
        freshItemClassNos: Set<String>,
        displayLevels: ManageStockItemClassDisplayLevels,
    ): List<ManageStockItemClass> {
        // A class has fresh items when some fresh item class id starts with its number.
        fun hasFreshItem(itemClassNo: String): Boolean {
            // Blank numbers are rejected here because every string starts with "", so a blank
            // number would match any fresh id; for example "01" matches "0102".
            return itemClassNo.isNotBlank() && freshItemClassNos.any { it.startsWith(itemClassNo) }
        }

        // Depth-first search that takes a matching node without looking below it, so nodes of the
        // same level under a match are never reached; null children end that branch.
        fun nodesAtLevel(
            itemClasses: List<ManageStockItemClass>,
            level: Int,
        ): List<ManageStockItemClass> {
            return itemClasses.flatMap { itemClass ->
                if (itemClass.itemClsLevel == level) {
                    listOf(itemClass)
                } else {
                    nodesAtLevel(itemClass.children.orEmpty(), level)
                }
            }
        }

        // When smallLevel is null every category ends with an empty children list, and each kept
        // small node has its own children cleared.
        return nodesAtLevel(itemClasses, displayLevels.bigLevel)
            .filter { hasFreshItem(it.itemClsNo) }
            .map { category ->
                category.copy(
                    children = displayLevels.smallLevel
                        ?.let { nodesAtLevel(category.children.orEmpty(), it) }
                        .orEmpty()
                        .filter { hasFreshItem(it.itemClsNo) }
                        .map { item -> item.copy(children = emptyList()) },
                )
            }
    }

    /**
     * Takes the first element of the list as given, without checking its level; returns null for
     * an empty list.
     */
    fun firstTopLevelOrNull(itemClasses: List<ManageStockItemClass>): ManageStockItemClass? {
        return itemClasses.firstOrNull()
    }
}
