/*
 * Pure rule functions for automatic picking completion on a fresh-weighing screen: they decide
 * whether the feature is on, work out one-key quantities and piece counts, build the one-key
 * request from the chosen rows, and keep a polled row list stable between refreshes. Rows are
 * matched by a polling identity. That identity is the trimmed itemId, plus the trimmed BranchNo
 * and CustFlag when deliveryType is 0. Rows whose BranchNo is "sykc" are left out of snapshots and
 * one-key selection, and they are placed last on restore. A polling cycle takes a snapshot with
 * createPollingOrderSnapshot, reorders the refreshed list with restorePollingOrder, compares it
 * with hasSamePollingList or describePollingChanges, and re-selects a row with
 * resolvePollingSelectedIndex. The object keeps no fields, so calls share no state.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh

import com.garsavel.merchantassistant.net.request.OneKeyFreshPrBillShareDeliveryDetail
import com.garsavel.merchantassistant.net.request.OneKeyFreshPrBillShareDeliveryRequest
import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseManageStockPcsRules
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.mulD2D

import app.util.CommonUtils
import calc.parseDoubleSafe

object FreshWeighAutoCompletePickingRules {

    /**
     * All three conditions must hold, and deliveryType must be exactly 0 or 1; for example
     * isEnabled(true, 2, true) returns false.
     */
    fun isEnabled(
        isYunFan: Boolean,
        deliveryType: Int,
        settingEnabled: Boolean
    ): Boolean {
        return isYunFan && settingEnabled && (deliveryType == 0 || deliveryType == 1)
    }

    /**
     * Managed piece counts are required only while auto-complete is on and the shared
     * FreshPurchaseManageStockPcsRules.isManagedByYunFan check accepts the flag.
     */
    fun requireManagedPcs(
        autoCompletePickingEnabled: Boolean,
        isYunFan: Boolean,
        manageStockNumFlag: String?
    ): Boolean {
        return autoCompletePickingEnabled && FreshPurchaseManageStockPcsRules.isManagedByYunFan(
            isYunFan,
            manageStockNumFlag
        )
    }

    /**
     * The result is the auto-complete flag unchanged, so the parent is refreshed on back exactly
     * when the feature is on.
     */
    fun refreshParentOnBack(autoCompletePickingEnabled: Boolean): Boolean {
        return autoCompletePickingEnabled
    }

    /**
     * The delivery quantity is passed as its Double.toString text (12.5 becomes "12.5"), a null
     * pcs becomes "0", and tare is always applied because useTare is true.
     */
    fun buildOneKeyQuantities(
        deliveryQty: Double,
        pcs: String?,
        unitTareQty: String?
    ): FreshWeighStoredQuantities {
        return FreshWeighDeliveryQtyHelper.buildStoredQuantities(
            deliveryQty = deliveryQty.toString(),
            deliveryNum = pcs ?: "0",
            unitTareQty = unitTareQty,
            useTare = true
        )
    }

    fun selectOneKeyDetails(
        details: List<UpdateFreashPrBillBranchDetailReq.PsDetail>,
        canModify: (UpdateFreashPrBillBranchDetailReq.PsDetail) -> Boolean
    ): List<UpdateFreashPrBillBranchDetailReq.PsDetail> {
        // The test is written as "sykc" != item.BranchNo, so a row with a null BranchNo passes it
        // and is then judged by canModify alone; the input order is kept.
        return details.filter { item -> "sykc" != item.BranchNo && canModify(item) }
    }

    fun buildOperationPrintItem(
        refreshedItem: UpdateFreashPrBillBranchDetailReq.PsDetail,
        operationQuantities: FreshWeighStoredQuantities
    ): UpdateFreashPrBillBranchDetailReq.PsDetail {
        // Only the four quantity fields come from operationQuantities, and every other field comes
        // from the cloneDetail result of refreshedItem; deliveryQty is text and is read back with
        // parseDoubleSafe.
        return refreshedItem.cloneDetail().apply {
            deliverQty = operationQuantities.deliveryQty.parseDoubleSafe()
            Pcs = operationQuantities.deliveryNum
            TareQty = operationQuantities.tareQty
            WeightQty = operationQuantities.weightQty
        }
    }

    fun buildOneKeyRequest(
        deliveryType: Int,
        sheetNo: String,
        itemId: String?,
        branchNo: String?,
        custFlag: String?,
        details: List<UpdateFreashPrBillBranchDetailReq.PsDetail>
    ): OneKeyFreshPrBillShareDeliveryRequest {
        // Each row becomes a text-valued detail: a null Pcs or TareQty is sent as "0", and a null
        // WeightQty falls back to the deliverQty text, so deliverQty 3.0 with no WeightQty sends
        // WeightQty "3.0".
        val oneKeyDetails = details.map { item ->
            OneKeyFreshPrBillShareDeliveryDetail(
                BranchNo = item.BranchNo,
                CustFlag = item.CustFlag,
                DeliverQty = item.deliverQty.toString(),
                ItemId = item.itemId,
                Pcs = item.Pcs ?: "0",
                TareQty = item.TareQty ?: "0",
                WeightQty = item.WeightQty ?: item.deliverQty.toString()
            )
        }
        // The header fields depend on the mode: deliveryType 0 puts itemId on the request, any
        // other type puts branchNo and custFlag there instead, and the parameters for the other
        // mode are ignored.
        return if (deliveryType == 0) {
            OneKeyFreshPrBillShareDeliveryRequest(SheetNo = sheetNo, DetailList = oneKeyDetails, ItemId = itemId)
        } else {
            OneKeyFreshPrBillShareDeliveryRequest(SheetNo = sheetNo, DetailList = oneKeyDetails, BranchNo = branchNo, CustFlag = custFlag)
        }
    }

    fun createPollingOrderSnapshot(
        list: List<UpdateFreashPrBillBranchDetailReq.PsDetail>,
        deliveryType: Int
    ): List<FreshPickingRowIdentity> {
        // The result keeps source order but drops "sykc" rows and any row whose trimmed itemId is
        // null or empty, because such identities could never be matched again by
        // restorePollingOrder.
        return list
            .filter { item -> item.BranchNo != "sykc" }
            .map { item -> pollingRowIdentity(item, deliveryType) }
            .filter { identity -> !identity.itemId.isNullOrEmpty() }
    }

    /**
     * Rows are reordered to follow an earlier snapshot. Each snapshot identity claims the first
     * remaining row with an equal identity, rows not named in the snapshot follow in their current
     * order, and the "sykc" rows come last. For example, list [A, B, S(sykc), C] with snapshot [C,
     * A] gives [C, A, B, S]. Snapshot entries that match no current row are skipped.
     */
    fun restorePollingOrder(
        list: List<UpdateFreashPrBillBranchDetailReq.PsDetail>,
        snapshot: List<FreshPickingRowIdentity>,
        deliveryType: Int
    ): List<UpdateFreashPrBillBranchDetailReq.PsDetail> {
        // The non-"sykc" rows are gathered in their original order, so unmatched rows keep their
        // relative order when appended.
        val fixedItems = ArrayList<UpdateFreashPrBillBranchDetailReq.PsDetail>()
        for (item in list) {
            if (item.BranchNo != "sykc") {
                fixedItems.add(item)
            }
        }

        val sortedData = fixedItems.toMutableList()
        val orderedData = ArrayList<UpdateFreashPrBillBranchDetailReq.PsDetail>()
        for (identity in snapshot) {
            var index = -1
            // This is a linear scan for every snapshot entry, so the cost is about snapshot size
            // times list size.
            for (current in sortedData.indices) {
                if (pollingRowIdentity(sortedData[current], deliveryType) == identity) {
                    index = current
                    break
                }
            }
            if (index >= 0) {
                // Removing the matched row means two equal snapshot identities claim two different
                // rows rather than the same one twice.
                orderedData.add(sortedData.removeAt(index))
            }
        }

        // Rows missing from the snapshot follow, then the "sykc" rows always go last
        orderedData.addAll(sortedData)
        val syncedItems = ArrayList<UpdateFreashPrBillBranchDetailReq.PsDetail>()
        for (item in list) {
            if (item.BranchNo == "sykc") {
                syncedItems.add(item)
            }
        }

        orderedData.addAll(syncedItems)
        return orderedData
    }

    /**
     * Returns null at once when the identity's trimmed itemId is empty. Otherwise the trimmed
     * values are compared; when deliveryType is 0, BranchNo and CustFlag must also match, and two
     * nulls count as equal. When several rows match, the first one wins.
     */
    fun findRefreshedItem(
        list: List<UpdateFreashPrBillBranchDetailReq.PsDetail>,
        identity: FreshPickingRowIdentity,
        deliveryType: Int
    ): UpdateFreashPrBillBranchDetailReq.PsDetail? {
        val itemId = identity.itemId?.trim().orEmpty()
        if (itemId.isEmpty()) {
            return null
        }
        return if (deliveryType == 0) {
            list.firstOrNull { item ->
                item.itemId?.trim() == itemId &&
                    item.BranchNo?.trim() == identity.branchNo?.trim() &&
                    item.CustFlag?.trim() == identity.custFlag?.trim()
            }
        } else {
            list.firstOrNull { item -> item.itemId?.trim() == itemId }
        }
    }

    fun expectedDeliverQty(originalDeliverQty: Double, inputDeliverQty: Double): Double {
        // The original and input quantities are combined by PriceNumberHelper.sumQty2, and the
        // result is rounded to two decimal places by CommonUtils.roundDouble.
        return CommonUtils.roundDouble(PriceNumberHelper.sumQty2(originalDeliverQty, inputDeliverQty), 2)
    }

    fun hasDeliverQtyMismatch(
        originalDeliverQty: Double,
        inputDeliverQty: Double,
        latestDeliverQty: Double
    ): Boolean {
        val expectedQty = expectedDeliverQty(originalDeliverQty, inputDeliverQty)
        // Both sides pass through PriceNumberHelper.getQty before the comparison, so the mismatch
        // check runs on those normalised values rather than on the raw doubles.
        return PriceNumberHelper.getQty(latestDeliverQty) != PriceNumberHelper.getQty(expectedQty)
    }

    fun resolveLatestDeliverQtyForDifference(
        list: List<UpdateFreashPrBillBranchDetailReq.PsDetail>,
        printItem: UpdateFreashPrBillBranchDetailReq.PsDetail,
        deliveryType: Int
    ): Double {
        // The print row's own identity is used to look up its refreshed counterpart; when no row
        // matches, the print row's deliverQty is used as the latest value.
        return findRefreshedItem(
            list,
            FreshPickingRowIdentity(printItem.itemId, printItem.BranchNo, printItem.CustFlag),
            deliveryType
        )?.deliverQty ?: printItem.deliverQty
    }

    fun buildOperationMemo(deliveryType: Int, operationName: String): String {
        // The memo is a mode prefix joined to the operation name by a hyphen; deliveryType 0 with
        // operationName "X" gives "按商品-X", and any other type gives "按机构-X".
        return "${if (deliveryType == 0) "按商品" else "按机构"}-${operationName}"
    }

    /**
     * Returns one log line per difference between two polled lists: additions, moves, field
     * updates, and deletions last. For example, old [A, B] and new [B, A] hold the same rows, so
     * two moves are logged (1->0 and 0->1). With old [A, B] and new [B, C], orderChanged is true,
     * so B's move is not logged; C is logged as added at index 1 and A as deleted at index 0.
     */
    fun describePollingChanges(
        oldList: List<UpdateFreashPrBillBranchDetailReq.PsDetail>,
        newList: List<UpdateFreashPrBillBranchDetailReq.PsDetail>,
        deliveryType: Int
    ): List<String> {
        val changes = ArrayList<String>()
        // Position changes are only reported when both lists hold the same set of rows
        val orderChanged = oldList.size != newList.size || oldList.any { oldItem ->
            newList.none { newItem -> isSamePollingRow(oldItem, newItem, deliveryType) }
        } || newList.any { newItem ->
            oldList.none { oldItem -> isSamePollingRow(oldItem, newItem, deliveryType) }
        }

        for ((newIndex, newItem) in newList.withIndex()) {
            // indexOfFirst picks the earliest old match, so if the old list holds duplicate
            // identities, every new duplicate is compared against that same old row.
            val oldIndex = oldList.indexOfFirst { oldItem -> isSamePollingRow(oldItem, newItem, deliveryType) }
            if (oldIndex == -1) {
                changes.add("新增行(index=$newIndex,${pollingIdentityText(newItem, deliveryType)})")
                continue
            }
            // Moves are logged only when the lists hold the same rows; otherwise an insertion or
            // deletion would shift every later index and flood the log.
            if (!orderChanged && oldIndex != newIndex) {
                changes.add("位置变化(${pollingIdentityText(newItem, deliveryType)}): $oldIndex->$newIndex")
            }

            val change = describePollingFieldChanges(oldList[oldIndex], newItem)
            if (change.isNotEmpty()) {
                changes.add("更新行(index=$newIndex,${pollingIdentityText(newItem, deliveryType)}): ${change.joinToString(",")}")
            }
        }

        // Deletions are found in a separate pass over the old list because the loop above walks
        // only new rows.
        for ((index, oldItem) in oldList.withIndex()) {
            if (newList.any { item -> isSamePollingRow(oldItem, item, deliveryType) }) {
                continue
            }
            changes.add("删除行(index=$index,${pollingIdentityText(oldItem, deliveryType)})")
        }
        return changes
    }

    /**
     * Returns no entries when hasSamePollingContent holds. Otherwise it lists each logged field
     * whose value differs, as name=old->new. The same builder produces both field lists, so
     * indices pair by name.
     */
    private fun describePollingFieldChanges(
        oldItem: UpdateFreashPrBillBranchDetailReq.PsDetail,
        newItem: UpdateFreashPrBillBranchDetailReq.PsDetail
    ): List<String> {
        if (hasSamePollingContent(oldItem, newItem)) {
            return emptyList()
        }

        val oldFields = pollingLogFields(oldItem)
        val newFields = pollingLogFields(newItem)
        val changes = ArrayList<String>()
        for (index in oldFields.indices) {
            val oldField = oldFields[index]
            val newField = newFields[index]
            if (oldField.second != newField.second) {
                changes.add("${oldField.first}=${formatPollingLogValue(oldField.second)}->${formatPollingLogValue(newField.second)}")
            }
        }
        // This fallback entry covers rows whose content check fails even though none of the logged
        // fields differ, so a real change is never reported as an empty update.
        if (changes.isEmpty() && !hasSamePollingContent(oldItem, newItem)) {
            changes.add("其他字段=变化")
        }
        return changes
    }

    /**
     * Field order is fixed and must stay identical between calls, because
     * describePollingFieldChanges pairs old and new entries by position.
     */
    private fun pollingLogFields(item: UpdateFreashPrBillBranchDetailReq.PsDetail): List<Pair<String, Any?>> {
        return listOf(
            "BranchNo" to item.BranchNo,
            "BranchName" to item.BranchName,
            "SaleQty" to item.SaleQty,
            "OperId" to item.OperId,
            "SheetNo" to item.SheetNo,
            "WaveNo" to item.WaveNo,
            "Pcs" to item.Pcs,
            "PrPrice" to item.PrPrice,
            "PsPrice" to item.PsPrice,
            "Price" to item.Price,
            "ItemSubNo" to item.ItemSubNo,
            "ValidDays" to item.ValidDays,
            "TareQty" to item.TareQty,
            "UnitTareQty" to item.UnitTareQty,
            "WeightQty" to item.WeightQty,
            "CustFlag" to item.CustFlag,
            "Version" to item.Version,
            "PsFlag" to item.PsFlag,
            "PyStr" to item.PyStr,
            "SourcePrice" to item.SourcePrice,
            "Memo" to item.Memo,
            "StockNum" to item.stockNum,
            "BranchStockQty" to item.BranchStockQty,
            "SupDeliveryQty" to item.SupDeliveryQty,
            "SupDeliveryPcs" to item.SupDeliveryPcs,
            "FjFlag" to item.FjFlag,
            "GoodsGrade" to item.GoodsGrade,
            "PsSpecNo" to item.PsSpecNo,
            "InPrice" to item.InPrice,
            "HasDefaultPsSpec" to item.HasDefaultPsSpec,
            "OldPsSpecNo" to item.OldPsSpecNo,
            "InitialDistributeQty" to item.initialDistributeQty,
            "InitialPsPrice" to item.initialPsPrice,
            "ItemId" to item.itemId,
            "ItemName" to item.itemName,
            "RequestQty" to item.requestQty,
            "UnitNo" to item.unitNo,
            "StockUnitNo" to item.stockUnitNo,
            "PfUnitNo" to item.pfUnitNo,
            "PfSpec" to item.pfSpec,
            "PsUnitNo" to item.psUnitNo,
            "PsSpec" to item.psSpec,
            "StockQty" to item.stockQty,
            "ItemClsNo" to item.itemClsNo,
            "ItemClsName" to item.itemClsName,
            "YPurchaseQty" to item.yPurchaseQty,
            "PurchaseQty" to item.purchaseQty,
            "ReceiveQty" to item.receiveQty,
            "StatusName" to item.statusName,
            "DeliverQty" to item.deliverQty,
            "UnitFactor" to item.unitFactor,
            "StockPcs" to item.stockPcs,
            "RequestPcs" to item.requestPcs,
            "YPurchasePcs" to item.yPurchasePcs,
            "PurchasePcs" to item.purchasePcs,
            "ReceivePcs" to item.receivePcs,
            "DeliverPcs" to item.deliverPcs,
            "SalePcs" to item.salePcs,
            "CalibrateItem" to item.calibrateItem,
            "UnitWeightQty" to item.unitWeightQty,
            "DoubleUnitNo" to item.doubleUnitNo,
            "DoubleUnit" to item.doubleUnit,
            "DistributeQty" to item.distributeQty,
            "ManageStockNumFlag" to item.manageStockNumFlag,
            "DeliveryOutQty" to item.deliveryOutQty,
            "DeliveryOutPcs" to item.deliveryOutPcs,
            "orgValue" to item.orgValue
        )
    }

    private fun formatPollingLogValue(value: Any?): String {
        // A null value prints as the text "null", and CR and LF are escaped so that each change
        // entry stays on a single log line.
        return value?.toString()
            ?.replace("\r", "\\r")
            ?.replace("\n", "\\n")
            ?: "null"
    }

    private fun pollingIdentityText(
        item: UpdateFreashPrBillBranchDetailReq.PsDetail,
        deliveryType: Int
    ): String {
        // The keys shown here mirror those of pollingRowIdentity for the same deliveryType, and
        // null fields print as empty text.
        return if (deliveryType == 0) {
            "按商品[ItemId=${item.itemId.orEmpty()},BranchNo=${item.BranchNo.orEmpty()},CustFlag=${item.CustFlag.orEmpty()}]"
        } else {
            "按机构[ItemId=${item.itemId.orEmpty()}]"
        }
    }

    /**
     * Finds the next row to work on after current; it returns null for a null current, an empty
     * list, a current not found by indexOf (which uses equals), or a current that is the last row.
     */
    fun findNextItem(
        list: List<UpdateFreashPrBillBranchDetailReq.PsDetail>,
        current: UpdateFreashPrBillBranchDetailReq.PsDetail?,
        canModify: (UpdateFreashPrBillBranchDetailReq.PsDetail) -> Boolean
    ): UpdateFreashPrBillBranchDetailReq.PsDetail? {
        if (current == null || list.isEmpty()) {
            return null
        }
        val currentIndex = list.indexOf(current)
        if (currentIndex == -1 || currentIndex >= list.size - 1) {
            return null
        }
        // When any row has a nonzero requestQty, the search takes the first later row that has a
        // positive requestQty and a deliverQty exactly 0.0, or that is a modifiable "sykc" row.
        // Otherwise it takes the first later row with deliverQty exactly 0.0. Both comparisons are
        // exact double equality.
        if (list.any { item -> item.requestQty != 0.0 }) {
            return list.subList(currentIndex + 1, list.size).firstOrNull { item ->
                (item.requestQty > 0.0 && item.deliverQty == 0.0) ||
                    (canModify(item) && item.BranchNo == "sykc")
            }
        }
        return list.subList(currentIndex + 1, list.size)
            .firstOrNull { item -> item.deliverQty == 0.0 }
    }

    /**
     * Works out the piece count for a one-key operation. Unmanaged rows get "0" or fallbackPcs.
     * Managed rows start from the first positive value among supDeliveryPcs, requestPcs and
     * fallbackPcs, or 0.0 if none is positive. For example, null, "0" and "4" give 4.0. When
     * multi-order is allowed and a positive delivery-out quantity exists, that value is replaced:
     * by calculateRequiredPcs with the out pieces when allowFreshCollectNoPsQty is set, or by 0.0
     * otherwise.
     */
    fun resolveOneKeyPcs(
        isYunFan: Boolean,
        manageStockNumFlag: String?,
        psSpec: String?,
        supDeliveryPcs: String?,
        requestPcs: String?,
        allowMoreTimesGenerateOrder: Boolean,
        allowFreshCollectNoPsQty: Boolean,
        deliveryOutQty: Double?,
        deliveryOutPcs: Double?,
        fallbackPcs: String
    ): String {
        val isManaged = FreshPurchaseManageStockPcsRules.isManagedByYunFan(isYunFan, manageStockNumFlag)
        // A YunFan row that is not managed and whose psSpec parses to exactly 1.0 always yields
        // "0" pieces, whatever fallbackPcs is.
        if (isYunFan && !isManaged && psSpec.parseDoubleSafe() == 1.0) {
            return "0"
        }
        if (!isManaged) {
            return fallbackPcs
        }
        // First positive value among the supplier, requested and fallback piece counts
        val displayPcs = listOf(supDeliveryPcs, requestPcs, fallbackPcs)
            .mapNotNull { value -> parsePositiveDouble(value) }
            .firstOrNull() ?: 0.0
        // A NaN or infinite delivery-out quantity counts as absent, and zero or a negative value
        // does not count as selected; out pieces are floored at 0.0.
        val validDeliveryOutQty = deliveryOutQty?.takeIf { value -> value.isFinite() }
        val isAdvancedPcsSelected = validDeliveryOutQty != null && validDeliveryOutQty > 0.0
        val validDeliveryOutPcs = deliveryOutPcs?.takeIf { value -> value.isFinite() }?.coerceAtLeast(0.0) ?: 0.0
        val adjustedPcs = if (allowMoreTimesGenerateOrder && isAdvancedPcsSelected) {
            if (allowFreshCollectNoPsQty) {
                FreshPurchaseManageStockPcsRules.calculateRequiredPcs(
                    displayPcs.toString(),
                    validDeliveryOutPcs
                )
            } else {
                0.0
            }
        } else {
            displayPcs
        }
        return PriceNumberHelper.displayQty(adjustedPcs)
    }

    /**
     * Works out the delivery quantity: a positive supplier quantity if there is one, else
     * adjustedQuantity. A non-YunFan row returns that value with no unitFactor scaling. For YunFan
     * with supDeliveryQty "10", deliveryOutQty 3.0 and both flags set, the quantity becomes 7.0
     * and is then passed to mulD2D with unitFactor.
     */
    fun resolveOneKeyDeliveryQty(
        isYunFan: Boolean,
        supDeliveryQty: String?,
        adjustedQuantity: Double,
        allowMoreTimesGenerateOrder: Boolean,
        allowFreshCollectNoPsQty: Boolean,
        deliveryOutQty: Double?,
        unitFactor: String?
    ): Double {
        val availableDeliveryQty = (supDeliveryQty ?: "0").parseDoubleSafe().takeIf { it > 0.0 } ?: adjustedQuantity
        if (!isYunFan) {
            return availableDeliveryQty
        }
        // NaN, infinite and negative values all become 0.0, so the nonzero check below means a
        // finite positive delivery-out quantity.
        val validDeliveryOutQty = deliveryOutQty?.takeIf { value -> value.isFinite() }?.coerceAtLeast(0.0) ?: 0.0
        val adjustedQty = if (allowMoreTimesGenerateOrder && validDeliveryOutQty != 0.0) {
            if (allowFreshCollectNoPsQty) {
                (availableDeliveryQty - validDeliveryOutQty).takeUnless { it < 0.0 } ?: 0.0
            } else {
                0.0
            }
        } else {
            availableDeliveryQty
        }
        return mulD2D(adjustedQty, unitFactor.parseDoubleSafe())
    }

    /**
     * Builds a probe row from the identity so that matching reuses isSamePollingRow. When no row
     * matches, including when the identity's itemId is blank, previousIndex is clamped into range:
     * 7 with five rows gives 4, and -1 gives 0. An empty list gives -1.
     */
    fun resolvePollingSelectedIndex(
        list: List<UpdateFreashPrBillBranchDetailReq.PsDetail>,
        identity: FreshPickingRowIdentity,
        previousIndex: Int,
        deliveryType: Int
    ): Int {
        if (list.isEmpty()) {
            return -1
        }
        val target = UpdateFreashPrBillBranchDetailReq.PsDetail(
            BranchNo = identity.branchNo,
            CustFlag = identity.custFlag
        ).apply {
            itemId = identity.itemId
        }
        val matchedIndex = list.indexOfFirst { item ->
            isSamePollingRow(item, target, deliveryType)
        }
        if (matchedIndex >= 0) {
            return matchedIndex
        }
        return previousIndex.coerceIn(0, list.size - 1)
    }

    fun hasSamePollingList(
        oldList: List<UpdateFreashPrBillBranchDetailReq.PsDetail>,
        newList: List<UpdateFreashPrBillBranchDetailReq.PsDetail>,
        deliveryType: Int
    ): Boolean {
        // Rows are compared position by position, so the same rows in a different order count as a
        // different list.
        return oldList.size == newList.size && oldList.indices.all { index ->
            isSamePollingRow(oldList[index], newList[index], deliveryType) &&
                hasSamePollingContent(oldList[index], newList[index])
        }
    }

    fun shouldScrollSelection(selectedPositionChanged: Boolean, silentPollingUpdating: Boolean): Boolean {
        // Polling updates that are silent never scroll, even when the selected position moved.
        return selectedPositionChanged && !silentPollingUpdating
    }

    /**
     * A blank itemId on either side returns false, so rows without an itemId never match anything,
     * not even themselves; this keeps them out of moves, restores and re-selection.
     */
    fun isSamePollingRow(
        first: UpdateFreashPrBillBranchDetailReq.PsDetail,
        second: UpdateFreashPrBillBranchDetailReq.PsDetail,
        deliveryType: Int
    ): Boolean {
        val oldItemId = first.itemId?.trim().orEmpty()
        val newItemId = second.itemId?.trim().orEmpty()
        if (oldItemId.isEmpty() || newItemId.isEmpty()) {
            return false
        }
        val sameItem = oldItemId == newItemId
        return if (deliveryType == 0) {
            sameItem &&
                first.BranchNo?.trim() == second.BranchNo?.trim() &&
                first.CustFlag?.trim() == second.CustFlag?.trim()
        } else {
            sameItem
        }
    }

    fun hasSamePollingContent(
        first: UpdateFreashPrBillBranchDetailReq.PsDetail,
        second: UpdateFreashPrBillBranchDetailReq.PsDetail
    ): Boolean {
        // The check requires PsDetail's own equality and also an explicit equality for each listed
        // property.
        return first == second &&
            first.itemId == second.itemId &&
            first.itemName == second.itemName &&
            first.requestQty == second.requestQty &&
            first.unitNo == second.unitNo &&
            first.stockUnitNo == second.stockUnitNo &&
            first.pfUnitNo == second.pfUnitNo &&
            first.pfSpec == second.pfSpec &&
            first.psUnitNo == second.psUnitNo &&
            first.psSpec == second.psSpec &&
            first.stockQty == second.stockQty &&
            first.itemClsNo == second.itemClsNo &&
            first.itemClsName == second.itemClsName &&
            first.yPurchaseQty == second.yPurchaseQty &&
            first.purchaseQty == second.purchaseQty &&
            first.receiveQty == second.receiveQty &&
            first.statusName == second.statusName &&
            first.deliverQty == second.deliverQty &&
            first.unitFactor == second.unitFactor &&
            first.stockPcs == second.stockPcs &&
            first.requestPcs == second.requestPcs &&
            first.yPurchasePcs == second.yPurchasePcs &&
            first.purchasePcs == second.purchasePcs &&
            first.receivePcs == second.receivePcs &&
            first.deliverPcs == second.deliverPcs &&
            first.salePcs == second.salePcs &&
            first.calibrateItem == second.calibrateItem &&
            first.unitWeightQty == second.unitWeightQty &&
            first.doubleUnitNo == second.doubleUnitNo &&
            first.doubleUnit == second.doubleUnit &&
            first.distributeQty == second.distributeQty &&
            first.manageStockNumFlag == second.manageStockNumFlag &&
            first.deliveryOutQty == second.deliveryOutQty &&
            first.deliveryOutPcs == second.deliveryOutPcs &&
            first.orgValue == second.orgValue
    }

    private fun pollingRowIdentity(
        item: UpdateFreashPrBillBranchDetailReq.PsDetail,
        deliveryType: Int
    ): FreshPickingRowIdentity {
        // For any deliveryType other than 0, branchNo and custFlag are left null, so identity
        // equality depends on the trimmed itemId alone.
        return if (deliveryType == 0) {
            FreshPickingRowIdentity(
                itemId = item.itemId?.trim(),
                branchNo = item.BranchNo?.trim(),
                custFlag = item.CustFlag?.trim()
            )
        } else {
            FreshPickingRowIdentity(
                itemId = item.itemId?.trim(),
                branchNo = null,
                custFlag = null
            )
        }
    }

    private fun parsePositiveDouble(value: String?): Double? {
        // The value is trimmed before parsing, and only finite positive numbers are kept; null,
        // "0", "-1" and "abc" all give null.
        return value?.trim()?.toDoubleOrNull()?.takeIf { number ->
            number.isFinite() && number > 0.0
        }
    }
}
