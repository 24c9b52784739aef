/*
 * Reads from the local item table the distinct class ids of items whose fresh and lifecycle flags
 * fall in the criteria sets, as one blocking query.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting

import com.garsavel.merchantassistant.util.GlobeUtil
import java.io.IOException

class ManageStockItemClassLocalDataSource {
    @Throws(IOException::class)
    fun queryFreshItemClassNos(): Set<String> {
        val freshFlags = ManageStockItemFilterCriteria.freshFlags
        val lifecycleFlags = ManageStockItemFilterCriteria.lifecycleFlags
        // The arguments are freshFlags then lifecycleFlags, so binding needs each set to hold
        // exactly four values in that order.
        val sql = """
            SELECT DISTINCT ItemClsId
            FROM Item
            WHERE FreshFlag IN (?, ?, ?, ?)
              AND LifecycleFlag IN (?, ?, ?, ?)
              AND ItemClsId IS NOT NULL
              AND ItemClsId <> ''
        """.trimIndent()
        val itemClsIds = mutableSetOf<String>()
        GlobeUtil.dbManager.session.database.rawQuery(
            sql,
            (freshFlags.toList() + lifecycleFlags.toList()).toTypedArray(),
        ).use { cursor ->
            val columnIndex = cursor.getColumnIndexOrThrow("ItemClsId")
            while (cursor.moveToNext()) {
                // Trimming here also drops ids that are only whitespace, which the SQL
                // empty-string check lets through; the set then removes duplicates that are equal
                // after trimming.
                cursor.getString(columnIndex)
                    ?.trim()
                    ?.takeIf { it.isNotEmpty() }
                    ?.let(itemClsIds::add)
            }
        }
        return itemClsIds
    }
}
