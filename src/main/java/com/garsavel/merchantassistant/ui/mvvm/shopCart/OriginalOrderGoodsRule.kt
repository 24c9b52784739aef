/*
 * Decides how goods from an original (source) order are shown, keyed, copied and merged with the
 * items already on a current order. The original items are listed under a synthetic category whose
 * number is ORIGINAL_ORDER_CATEGORY_NO, and the paging, async loading and interaction checks all
 * test for that category. An original item is deep-copied, gets a line key from
 * attachOriginalLineKeys, and is flagged for the original-order operation by copyForOperation.
 * When it is added, mergeDecision compares that stored key with the key each current item derives
 * from its source ids; matching keys merge, and keys that are ambiguous or missing block the
 * merge. No state is held: every method works only on its arguments and mutates only the items
 * passed in.
 */
package com.garsavel.merchantassistant.ui.mvvm.shopCart

import com.garsavel.merchantassistant.base.create.CreateType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.db.bean.ItemCls
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.DetailBeanItem
import com.garsavel.merchantassistant.net.response.ProcurementStorageDetail
import com.garsavel.merchantassistant.util.PinyinUtils
import logging.AppLog

object OriginalOrderGoodsRule {
    const val ORIGINAL_ORDER_CATEGORY_NO = "__ORIGINAL_ORDER__"

    @JvmStatic
    fun isSupportedOrderKind(orderKind: OrderKind?): Boolean {
        return orderKind == OrderKind.CAIGOURUKU ||
            orderKind == OrderKind.CAIGOUTUIHUO ||
            orderKind == OrderKind.PEISONGSHOUHUO ||
            orderKind == OrderKind.PEISONGCHUKU ||
            orderKind == OrderKind.PEITUISHOUHUO ||
            orderKind == OrderKind.PI_FA_XIAO_SHOU_DAN ||
            orderKind == OrderKind.PI_FA_TUI_HUO ||
            orderKind == OrderKind.DIAO_BO_ZHUAN_RU_DAN
    }

    @JvmStatic
    fun shouldSelectOriginalCategory(hadOriginalItems: Boolean, currentCategoryNo: String?): Boolean {
        // True when no original items were shown before, when no category is selected, or when the
        // original category is already selected; otherwise the user's current category is kept.
        return !hadOriginalItems || currentCategoryNo == null || isOriginalCategory(currentCategoryNo)
    }

    @JvmStatic
    fun shouldUseOriginalOperation(categoryNo: String?, externalNormalOperation: Boolean): Boolean {
        // A flag for an external normal operation overrides the original category, so the item is
        // handled as a normal one.
        return isOriginalCategory(categoryNo) && !externalNormalOperation
    }

    @JvmStatic
    fun shouldPromptGiveAwayForNonOriginalItem(
        checkOriginalOrderQty: Boolean,
        missingCurrentItem: Boolean,
        item: DetailBean?
    ): Boolean {
        // Prompts only when quantities are being checked, no current item matches, and the item
        // was not copied by copyForOperation.
        return checkOriginalOrderQty && missingCurrentItem && item?.isOriginalOrderOperation != true
    }

    @JvmStatic
    fun hasRequiredIdentity(item: DetailBean): Boolean {
        return item.itemId.orEmpty().trim().isNotEmpty()
    }

    @JvmStatic
    fun requestKey(orderKind: OrderKind?, sheetNo: String?, voucherNo: String?): String {
        // Null parts become empty, so the separators always stay; for example CAIGOURUKU, " S1 "
        // and null give "CAIGOURUKU|S1|".
        return listOf(orderKind?.name.orEmpty(), sheetNo.orEmpty().trim(), voucherNo.orEmpty().trim())
            .joinToString(separator = "|")
    }

    @JvmStatic
    fun shouldAutoPopulateCurrentItems(isLandscape: Boolean): Boolean {
        return true
    }

    @JvmStatic
    fun shouldSkipPriceQuery(item: DetailBean?): Boolean {
        return item?.isOriginalOrderOperation == true
    }

    @JvmStatic
    fun resolveMergePcsSpec(existingPsSpec: Double, incomingPsSpec: Double, originalOrderMerge: Boolean): Double {
        // An original-order merge keeps the spec already on the current line; any other merge
        // takes the incoming spec.
        return if (originalOrderMerge) existingPsSpec else incomingPsSpec
    }

    @JvmStatic
    fun shouldLoadSupplemental(
        isLandscape: Boolean,
        editable: Boolean,
        voucherNo: String?,
        historicalMultipleOriginal: Boolean
    ): Boolean {
        // Needs landscape, an editable order and a non-blank voucher number, and is off when the
        // order already has several original orders.
        return isLandscape && editable && !voucherNo.isNullOrBlank() && !historicalMultipleOriginal
    }

    @JvmStatic
    fun shouldApplyAsyncResult(requestCategoryNo: String?, currentCategoryNo: String?): Boolean {
        // Drops a result when the category changed after the request was sent, and always drops
        // results while the synthetic original category is selected.
        return requestCategoryNo == currentCategoryNo && !isOriginalCategory(currentCategoryNo)
    }

    @JvmStatic
    fun isOriginalCategory(itemClsNo: String?): Boolean {
        return itemClsNo == ORIGINAL_ORDER_CATEGORY_NO
    }

    @JvmStatic
    fun shouldLoadMore(itemClsNo: String?, hasMore: Boolean): Boolean {
        return !isOriginalCategory(itemClsNo) && hasMore
    }

    @JvmStatic
    fun originalCategoryInteractionEnabled(approveFlag: String?): Boolean {
        // Only the exact string "0" enables interaction; null or any other value disables it.
        return approveFlag == "0"
    }

    @JvmStatic
    fun categoryInteractionEnabled(
        categoryNo: String?,
        originalEnabled: Boolean,
        normalEnabled: Boolean
    ): Boolean {
        return if (isOriginalCategory(categoryNo)) originalEnabled else normalEnabled
    }

    @JvmStatic
    fun shouldExposeOriginalOrderItems(isLandscape: Boolean, isYunFan: Boolean): Boolean {
        return isLandscape && isYunFan
    }

    @JvmStatic
    fun shouldClearPreviousSnapshot(createType: CreateType): Boolean {
        return createType == CreateType.ORIGINAL
    }

    @JvmStatic
    fun originalOrderItemIds(items: List<DetailBean>): List<String> {
        // Blank ids are dropped and repeats are kept once, in first-seen order.
        return items.asSequence()
            .map { it.itemId.orEmpty().trim() }
            .filter { it.isNotEmpty() }
            .distinct()
            .toList()
    }

    @JvmStatic
    fun copyForOperation(item: DetailBean): DetailBean {
        // Identity fields are trimmed so that later equality checks on item, unit and supplier
        // numbers do not fail on whitespace.
        return deepCopy(item).apply {
            isOriginalOrderOperation = true
            itemId = itemId.orEmpty().trim()
            itemSubno = itemSubno.orEmpty().trim()
            unitNo = unitNo.orEmpty().trim()
            itemBarcode = itemBarcode.orEmpty().trim()
            itemMainBarcode = itemMainBarcode.orEmpty().trim()
            supNo = supNo.orEmpty().trim()
            // The item's own supplier becomes its master supplier.
            masterSupNo = supNo
            masterSupName = supName
        }
    }

    @JvmStatic
    fun filter(items: List<DetailBean>, keyword: String): List<DetailBean> {
        val trimmed = keyword.trim()
        // An empty keyword returns a new list holding every item, not the same list object.
        if (trimmed.isEmpty()) return items.toList()
        // Matching is a case-insensitive substring test on id, sub-number, barcode, name and the
        // name's pinyin initials; an item passes if any one field matches.
        return items.filter { item ->
            matches(item.itemId, trimmed) ||
                matches(item.itemSubno, trimmed) ||
                matches(item.itemBarcode, trimmed) ||
                matches(item.itemName, trimmed) ||
                matches(PinyinUtils.getPinyinFirstLetters(item.itemName ?: ""), trimmed)
        }
    }

    private fun matches(value: String?, keyword: String): Boolean {
        return value != null && value.contains(keyword, ignoreCase = true)
    }

    @JvmStatic
    fun buildCategories(
        normal: List<ItemCls>,
        originalItems: List<DetailBean>,
        title: String
    ): List<ItemCls> {
        // With no original items the synthetic category is left out entirely.
        if (originalItems.isEmpty()) return normal.toList()
        val originalCategory = ItemCls(
            ORIGINAL_ORDER_CATEGORY_NO,
            title
        ).apply {
            subItemCls = emptyList()
        }
        // The synthetic category goes first, and any normal entry with the same number is removed
        // so that it appears only once.
        return listOf(originalCategory) + normal.filterNot { isOriginalCategory(it.itemClsNo) }
    }

    @JvmStatic
    fun snapshot(items: List<DetailBean>?): List<DetailBean> {
        if (items.isNullOrEmpty()) return emptyList()
        // Each item is deep-copied so that later edits to the live items do not change the
        // snapshot; if any copy throws, the failure is logged and an empty snapshot is returned.
        return runCatching { items.map(::deepCopy) }
            .getOrElse { throwable ->
                AppLog.error("原单商品快照克隆失败: ${throwable.message}")
                emptyList()
            }
    }

    @JvmStatic
    fun applyLocalFreshFlags(items: List<DetailBean>, localFreshFlags: Map<String, String>) {
        // Every flag is overwritten: an id that is missing from the map leaves the item with an
        // empty flag.
        items.forEach { item ->
            item.freshFlag = localFreshFlags[item.itemId.orEmpty().trim()].orEmpty().trim()
        }
        val missingFreshFlagIds = originalOrderItemIds(
            items.filter { it.freshFlag.orEmpty().trim().isEmpty() }
        )
        // Only the first 20 ids without a flag are written to the log, while the count covers all
        // of them.
        if (missingFreshFlagIds.isNotEmpty()) {
            AppLog.warn(
                "原单商品数据库生鲜标记为空，数量=${missingFreshFlagIds.size}，" +
                    "商品编码=${missingFreshFlagIds.take(20).joinToString()}"
            )
        }
    }

    private fun deepCopy(item: DetailBean): DetailBean {
        return item.clone().apply {
            if (this is ProcurementStorageDetail && item is ProcurementStorageDetail) {
                // On top of clone, the relation list is rebuilt from copies of each entry, but
                // only when both source and copy are ProcurementStorageDetail.
                RelationList = item.RelationList?.map { it.copy() }?.toMutableList()
            }
        }
    }

    // Line keys that occur more than once are ambiguous and are cleared.
    @JvmStatic
    fun attachOriginalLineKeys(orderKind: OrderKind?, voucherNo: String?, items: List<DetailBean>) {
        val assignments = items.map { item ->
            item to originalLineKey(orderKind, voucherNo, item)
        }
        // Counts serialized keys; for keys A, A and B, the two A items get an empty key and the B
        // item keeps B.
        val duplicateKeys = assignments
            .map { (_, key) -> key?.serialize() }
            .groupingBy { it }
            .eachCount()
            .filterValues { it > 1 }
            .keys
        assignments.forEach { (item, key) ->
            val serialized = key?.serialize().orEmpty()
            // Items without a key also end up with an empty string, so they never match in
            // mergeDecision.
            item.originalOrderLineKey = if (serialized in duplicateKeys) "" else serialized
        }
    }

    @JvmStatic
    fun copyOriginalOrderBindingFields(source: DetailBean?, target: DetailBean?) {
        if (source == null || target == null) return
        // Copies the original-order marker, the line key and all four source ids together, so that
        // the target resolves to the same line key as the source.
        target.isOriginalOrderOperation = source.isOriginalOrderOperation
        target.originalOrderLineKey = source.originalOrderLineKey
        target.detailId = source.detailId
        target.sourceDetailId = source.sourceDetailId
        target.oldFlowId = source.oldFlowId
        target.flowId = source.flowId
    }

    @JvmStatic
    fun originalLineKey(
        orderKind: OrderKind?,
        voucherNo: String?,
        item: DetailBean?
    ): OriginalOrderLineKey? {
        val documentNo = voucherNo?.trim()
        if (orderKind == null || item == null || documentNo.isNullOrEmpty()) return null
        // Purchase receipts identify a line by flowId and fall back to oldFlowId; the other
        // supported kinds use detailId and fall back to sourceDetailId.
        val detailKey = when (orderKind) {
            OrderKind.CAIGOURUKU -> firstNotEmpty(item.flowId, item.oldFlowId)
            OrderKind.CAIGOUTUIHUO,
            OrderKind.PEISONGSHOUHUO,
            OrderKind.PEISONGCHUKU,
            OrderKind.PEITUISHOUHUO,
            OrderKind.PI_FA_XIAO_SHOU_DAN,
            OrderKind.PI_FA_TUI_HUO,
            OrderKind.DIAO_BO_ZHUAN_RU_DAN -> firstNotEmpty(item.detailId, item.sourceDetailId)
            else -> ""
        }
        // An empty detail key gives null rather than a key made of the document number alone.
        return detailKey.takeIf { it.isNotEmpty() }?.let { OriginalOrderLineKey(documentNo, it) }
    }

    // Key of the original line a current item was created from; items without a distinct source have none.
    @JvmStatic
    fun currentLineKey(
        orderKind: OrderKind?,
        voucherNo: String?,
        item: DetailBean?
    ): OriginalOrderLineKey? {
        val documentNo = voucherNo?.trim()
        if (orderKind == null || item == null || documentNo.isNullOrEmpty()) return null
        val detailKey = when (orderKind) {
            // Here only oldFlowId counts, unlike originalLineKey, which prefers flowId.
            OrderKind.CAIGOURUKU -> item.oldFlowId?.trim().orEmpty()
            OrderKind.CAIGOUTUIHUO,
            OrderKind.PEISONGSHOUHUO,
            OrderKind.PEISONGCHUKU,
            OrderKind.PEITUISHOUHUO,
            OrderKind.PI_FA_XIAO_SHOU_DAN,
            OrderKind.PI_FA_TUI_HUO,
            OrderKind.DIAO_BO_ZHUAN_RU_DAN -> {
                val source = item.sourceDetailId.orEmpty().trim()
                val current = item.detailId.orEmpty().trim()
                // A line whose source id equals its own detail id, for example both "12", counts
                // as having no source and gets no key.
                if (source.isNotEmpty() && source != current) source else ""
            }
            else -> ""
        }
        return detailKey.takeIf { it.isNotEmpty() }?.let { OriginalOrderLineKey(documentNo, it) }
    }

    @JvmStatic
    fun mergeDecision(
        orderKind: OrderKind?,
        voucherNo: String?,
        existingItem: DetailBean?,
        incomingItem: DetailBean?
    ): OriginalOrderMergeDecision {
        // Line keys come from currentLineKey for both sides, so only items derived from an
        // original line can match.
        val existingKey = currentLineKey(orderKind, voucherNo, existingItem)?.serialize()
        if (incomingItem?.isOriginalOrderOperation == true) {
            val incomingKey = incomingItem.originalOrderLineKey.orEmpty().trim()
            // An original-order item whose key was cleared as ambiguous or was never set is never
            // merged.
            if (incomingKey.isEmpty()) return OriginalOrderMergeDecision.DO_NOT_MERGE
            return if (incomingKey == existingKey) {
                OriginalOrderMergeDecision.MERGE
            } else {
                OriginalOrderMergeDecision.DO_NOT_MERGE
            }
        }
        val incomingKey = currentLineKey(orderKind, voucherNo, incomingItem)?.serialize()
        // An incoming item tied to a source line never merges into an existing item that has none.
        if (existingKey == null && incomingKey != null) return OriginalOrderMergeDecision.DO_NOT_MERGE
        if (existingKey != null && incomingKey != null) {
            return if (existingKey == incomingKey) {
                OriginalOrderMergeDecision.MERGE
            } else {
                OriginalOrderMergeDecision.DO_NOT_MERGE
            }
        }
        // Reached when the incoming item has no source key, whatever the existing item has,
        // leaving the decision to the caller's normal rules.
        return OriginalOrderMergeDecision.FALLBACK
    }

    @JvmStatic
    fun hasCurrentSourceConflict(
        orderKind: OrderKind?,
        voucherNo: String?,
        currentItems: List<DetailBean>,
        incomingItem: DetailBean?
    ): Boolean {
        if (incomingItem?.isOriginalOrderOperation != true) return false
        val incomingKey = incomingItem.originalOrderLineKey.orEmpty().trim()
        if (incomingKey.isEmpty()) return false
        // Without a voucher number, the text of the incoming key before its first '|' is used as
        // the document number.
        val effectiveVoucherNo = voucherNo?.trim()?.takeIf { it.isNotEmpty() }
            ?: incomingKey.substringBefore('|')
        // More than one current item derived from the same original line means the target line is
        // ambiguous.
        return currentItems.count { item ->
            currentLineKey(orderKind, effectiveVoucherNo, item)?.serialize() == incomingKey
        } > 1
    }

    @JvmStatic
    fun findCurrentItemForOriginalOperation(
        orderKind: OrderKind?,
        voucherNo: String?,
        currentItems: List<DetailBean>,
        incomingItem: DetailBean?
    ): DetailBean? {
        if (incomingItem?.isOriginalOrderOperation != true) return null
        // Returns the first current item that mergeDecision would merge with, or null if there is
        // none.
        return currentItems
            .filter { item ->
                mergeDecision(orderKind, voucherNo, item, incomingItem) ==
                    OriginalOrderMergeDecision.MERGE
            }
            .firstOrNull()
    }

    @JvmStatic
    fun findCurrentPositionForOriginalOperation(
        orderKind: OrderKind?,
        voucherNo: String?,
        currentItems: List<DetailBean>,
        incomingItem: DetailBean?
    ): Int {
        val target = findCurrentItemForOriginalOperation(
            orderKind,
            voucherNo,
            currentItems,
            incomingItem
        ) ?: return -1
        // Gives -1 when no current item matches.
        return currentItems.indexOf(target)
    }

    @JvmStatic
    fun applyOriginalOrderPackageChange(
        existingItem: DetailBean?,
        incomingItem: DetailBean?
    ): Boolean {
        // Detection looks at sub-number, unit and factor, but the copy also brings over the name
        // and the pcs spec.
        if (hasOriginalOrderPackageChanged(existingItem, incomingItem) && existingItem != null && incomingItem != null) {
            existingItem.itemName = incomingItem.itemName
            existingItem.itemSubno = incomingItem.itemSubno
            existingItem.unitNo = incomingItem.unitNo
            existingItem.unitFactor = incomingItem.unitFactor
            existingItem.psSpec = incomingItem.psSpec
            return true
        }
        return false
    }

    @JvmStatic
    fun hasOriginalOrderPackageChanged(
        existingItem: DetailBean?,
        incomingItem: DetailBean?
    ): Boolean {
        if (incomingItem?.isOriginalOrderOperation != true || existingItem == null) return false
        // Sub-number and unit are compared after trimming, so differences in whitespace alone are
        // not treated as a change.
        return existingItem.itemSubno.orEmpty().trim() != incomingItem.itemSubno.orEmpty().trim() ||
            existingItem.unitNo.orEmpty().trim() != incomingItem.unitNo.orEmpty().trim() ||
            existingItem.unitFactor != incomingItem.unitFactor
    }

    @JvmStatic
    fun hasValidOriginalLineKey(item: DetailBean): Boolean {
        return item.originalOrderLineKey.orEmpty().trim().isNotEmpty()
    }

    @JvmStatic
    fun isSameOriginalSourceLine(
        orderKind: OrderKind?,
        voucherNo: String?,
        currentItem: DetailBean?,
        originalItem: DetailBean?
    ): Boolean {
        val currentKey = currentLineKey(orderKind, voucherNo, currentItem)
        val originalKey = originalLineKey(orderKind, voucherNo, originalItem)
        // Two null keys never count as the same line; the current item must have a source key.
        return currentKey != null && currentKey == originalKey
    }

    private fun firstNotEmpty(primary: String?, fallback: String?): String {
        // For example, a blank primary and a fallback of " 7 " give "7"; if both are blank the
        // result is empty.
        return primary.orEmpty().trim().ifEmpty { fallback.orEmpty().trim() }
    }
}
