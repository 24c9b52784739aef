/*
 * Resolves a scanned value to at most one local product in two steps: findMatches collects the
 * rows in four tables whose code or barcode equals the value, and loadProduct then loads each
 * distinct item code found, together with that item's aliases. Both steps are injected, and the
 * no-argument constructor wires them to the local database on Dispatchers.IO. productByCode skips
 * the matching step and calls loadProduct directly.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

import com.garsavel.merchantassistant.db.bean.ItemBarcodeDao
import com.garsavel.merchantassistant.db.bean.ItemDao
import com.garsavel.merchantassistant.db.bean.ItemUnitDao
import com.garsavel.merchantassistant.db.bean.ItemUnitSubBarcodeDao
import com.garsavel.merchantassistant.util.GlobeUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CrossDockPickingScanSource(
    private val findMatches: suspend (String) -> CrossDockScanMatches,
    private val loadProduct: suspend (String) -> CrossDockScanProduct?
) {
    /**
     * Resolves a scanned value to a single local product; fails when the value
     * matches more than one product or a loaded product reports another item code.
     */
    suspend fun resolve(value: String): CrossDockScanProduct? {
        // A blank value returns null before any lookup runs.
        if (value.isBlank()) return null
        val matches = findMatches(value)
        // Alternate barcode rows give their item through itemNo, while the other three kinds of
        // row give it through itemId.
        val itemIds = matches.items.map { it.itemId } +
            matches.alternateBarcodes.map { it.itemNo } +
            matches.packages.map { it.itemId } +
            matches.packageAlternateBarcodes.map { it.itemId }
        // Null and blank codes are dropped and repeats are merged, so an item matched by both its
        // barcode and a package counts once, as [A, A] becomes [A]. Codes that load no product are
        // skipped.
        return itemIds.filterNotNull()
            .filter { it.isNotBlank() }
            .distinct()
            .mapNotNull { identity ->
                loadProduct(identity)?.also { product ->
                    if (product.itemCode != identity) {
                        // A product must report the same code it was loaded by, or the scan fails.
                        throw CrossDockPickingContractException("Local product identity mismatch")
                    }
                }
            }
            .also { products ->
                if (products.size > 1) {
                    // Two different products make the scan fail instead of one being picked; no
                    // product gives null through firstOrNull.
                    throw CrossDockPickingContractException("Ambiguous local scan product")
                }
            }
            .firstOrNull()
    }

    /**
     * Unlike resolve, this does no matching and no identity check.
     */
    suspend fun productByCode(itemCode: String): CrossDockScanProduct? = loadProduct(itemCode)

    constructor() : this(
        findMatches = { value ->
            withContext(Dispatchers.IO) {
                val database = GlobeUtil.dbManager.session
                // Each table is matched by exact equality, and items match on either their id or
                // their main barcode.
                CrossDockScanMatches(
                    items = database.itemDao.queryBuilder()
                        .whereOr(
                            ItemDao.Properties.ItemId.eq(value),
                            ItemDao.Properties.Barcode.eq(value)
                        )
                        .list(),
                    alternateBarcodes = database.itemBarcodeDao.queryBuilder()
                        .where(ItemBarcodeDao.Properties.ItemSubno.eq(value))
                        .list(),
                    packages = database.itemUnitDao.queryBuilder()
                        .where(ItemUnitDao.Properties.ItemSubno.eq(value))
                        .list(),
                    packageAlternateBarcodes = database.itemUnitSubBarcodeDao.queryBuilder()
                        .where(ItemUnitSubBarcodeDao.Properties.Barcode.eq(value))
                        .list()
                )
            }
        },
        loadProduct = { itemCode ->
            withContext(Dispatchers.IO) {
                val database = GlobeUtil.dbManager.session
                // An unknown code gives null, which resolve skips.
                val item = database.itemDao.load(itemCode) ?: return@withContext null
                // Aliases are the main barcode followed by the item's alternate, package and
                // package alternate barcodes, passed on without removing repeats.
                val aliases = listOf(item.barcode) +
                    database.itemBarcodeDao.queryBuilder()
                        .where(ItemBarcodeDao.Properties.ItemNo.eq(itemCode))
                        .list()
                        .map { it.itemSubno } +
                    database.itemUnitDao.queryBuilder()
                        .where(ItemUnitDao.Properties.ItemId.eq(itemCode))
                        .list()
                        .map { it.itemSubno } +
                    database.itemUnitSubBarcodeDao.queryBuilder()
                        .where(ItemUnitSubBarcodeDao.Properties.ItemId.eq(itemCode))
                        .list()
                        .map { it.barcode }
                CrossDockScanProduct.fromArchive(item, aliases)
            }
        }
    )
}
