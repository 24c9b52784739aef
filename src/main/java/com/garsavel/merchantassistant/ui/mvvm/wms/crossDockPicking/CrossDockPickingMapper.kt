/*
 * Turns sowing task and item DTOs into UI models for the cross-dock picking list and detail
 * screens, and rejects malformed input through require, which throws IllegalArgumentException.
 * order builds three status groups per task, and each group maps its items through product. detail
 * reuses product with branch-summed totals and adds one allocation row per store. Shared helpers
 * replace blank text with a dash, parse quantities as non-negative BigDecimal values, and print
 * them without trailing zeros.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

import com.garsavel.merchantassistant.net.response.SowingBranchDto
import com.garsavel.merchantassistant.net.response.SowingItemDto
import com.garsavel.merchantassistant.net.response.SowingTaskDto
import java.math.BigDecimal

object CrossDockPickingMapper {

    /**
     * Shown for null or blank text and for an unknown inventory quantity.
     */
    private const val UNKNOWN = "—"

    fun order(dto: SowingTaskDto): CrossDockPickingOrderUi {
        require(dto.sheetId > 0L) { "Missing sheetId" }
        // Only task statuses "0" and "1" pass; any other value throws.
        require(dto.status in listOf("0", "1")) { "Invalid task status" }
        // Groups always come out in the order Picking, Waiting, Picked, each with its own fixed
        // id.
        return CrossDockPickingOrderUi(
            id = dto.sheetId.toString(),
            number = dto.sheetNo.display(),
            groups = listOf(
                group("1", CrossDockPickingStatus.Picking, dto.pickingItemList, dto.pickingItemCount),
                group("0", CrossDockPickingStatus.Waiting, dto.waitPickItemList, dto.waitPickItemCount),
                group("2", CrossDockPickingStatus.Picked, dto.pickedItemList, dto.pickedItemCount),
            ),
        )
    }

    internal fun detail(
        dto: SowingItemDto,
        inventory: CrossDockInventorySnapshot? = null,
    ): CrossDockPickingDetailUiState {
        // Branch-totals mode sums picked and pending over branchList when that list is present,
        // instead of using the item-level fields.
        val product = product(
            dto = dto,
            specification = CrossDockPickingSpecification.display(dto),
            useBranchTotals = true,
        )
        // selectedStoreId defaults to the first branch, and editing is allowed whenever branchList
        // is non-null, even when it is empty.
        return CrossDockPickingDetailUiState(
            product = product,
            inventoryQuantity = inventory?.quantity?.plain() ?: UNKNOWN,
            inventoryUnit = inventory?.unit ?: dto.unitName.display(),
            cargoLocation = inventory?.cargoLocation.display(),
            stores = dto.branchList.orEmpty().map { branch ->
                require(branch.detailId > 0L) { "Missing detailId" }
                // Each row shows sourceQty as both the required and the pending quantity; a
                // missing, non-numeric or negative qty or sourceQty throws.
                CrossDockStoreAllocationUi(
                    id = branch.detailId.toString(),
                    name = branch.branchName.display(),
                    requiredQuantity = branch.sourceQty.quantity("branch.sourceQty").plain(),
                    pickedQuantity = branch.qty.quantity("branch.qty").plain(),
                    unit = branch.unitName.display(),
                    pendingQuantity = branch.sourceQty.quantity("branch.sourceQty").plain(),
                )
            },
            allocatedQuantity = product.pickedQuantity,
            pendingQuantity = product.pendingQuantity,
            selectedStoreId = dto.branchList?.firstOrNull()?.detailId?.toString(),
            quantityEditable = dto.branchList != null,
        )
    }

    private fun group(
        id: String,
        status: CrossDockPickingStatus,
        items: List<SowingItemDto>?,
        count: Int?,
    ): CrossDockPickingGroupUi {
        // A null count falls back to the item list size, so count null with 3 items gives 3.
        val itemCount = count ?: items.orEmpty().size
        require(count == null || count >= 0) { "Invalid group count" }
        // A count of 10 with 4 listed items passes and shows 10, but a count of 2 with 4 items
        // throws.
        require(count == null || count >= items.orEmpty().size) {
            "Group count is smaller than its items"
        }
        // Item ids must be unique within a group, because they become product ids.
        require(items.orEmpty().map { it.itemId }.toSet().size == items.orEmpty().size) {
            "Duplicate product identity"
        }

        // The Picked group starts collapsed and the other groups start expanded.
        return CrossDockPickingGroupUi(
            id = id,
            status = status,
            productCount = itemCount,
            expanded = status != CrossDockPickingStatus.Picked,
            products = items.orEmpty().map(::product),
        )
    }

    private fun product(
        dto: SowingItemDto,
        specification: String? = null,
        useBranchTotals: Boolean = false,
    ): CrossDockProductUi {
        require(dto.itemId > 0L) { "Missing itemId" }
        val branches = dto.branchList
        val totals =
            if (useBranchTotals &&
                branches != null
            ) {
                // Duplicate detailIds are rejected before any summing.
                require(branches.map { it.detailId }.toSet().size == branches.size) {
                    "Duplicate detailId"
                }
                if (branches.isNotEmpty()) {
                    require(branches.all { it.detailId > 0L }) { "Missing detailId" }
                }
                // For example, branches with qty 2 and 3.5 give a picked total of 5.5.
                val picked = branches.fold(BigDecimal.ZERO) { total, branch ->
                    total + branch.qty.quantity("branch.qty")
                }
                // For each branch, this adds remainingQuantity of sourceQty and qty when sourceQty
                // is present, and otherwise adds waitPickQty.
                val pending = branches.fold(BigDecimal.ZERO) { total, branch ->
                    total +
                        if (branch.sourceQty != null) {
                            CrossDockPickingRules.remainingQuantity(
                                source = branch.sourceQty.quantity("branch.sourceQty"),
                                picked = branch.qty.quantity("branch.qty"),
                            )
                        } else {
                            branch.waitPickQty.quantity("branch.waitPickQty")
                        }
                }
                picked to pending
            } else {
                // Without branch totals, the item's own pickedQty and waitPickQty must both parse.
                dto.pickedQty.quantity("pickedQty") to dto.waitPickQty.quantity("waitPickQty")
            }
        return CrossDockProductUi(
            id = dto.itemId.toString(),
            name = dto.itemName.display(),
            barcode = dto.itemSubno.display(),
            specification = specification.display(),
            pickerName = dto.pickingPersonName,
            pickedQuantity = totals.first.plain(),
            pendingQuantity = totals.second.plain(),
            unit = dto.unitName.display(),
        )
    }

    private fun String?.display(): String = this?.takeIf(String::isNotBlank) ?: UNKNOWN

    /**
     * Null, non-numeric or negative text throws with the field name in the message, for example
     * "Invalid branch.qty".
     */
    private fun String?.quantity(name: String): BigDecimal =
        requireNotNull(this?.toBigDecimalOrNull()?.takeIf { it.signum() >= 0 }) { "Invalid $name" }

    /**
     * Zero is printed as plain "0"; "2.500" prints "2.5", and 100 prints "100" rather than "1E+2".
     */
    private fun BigDecimal.plain(): String =
        (if (signum() == 0) BigDecimal.ZERO else stripTrailingZeros()).toPlainString()
}
