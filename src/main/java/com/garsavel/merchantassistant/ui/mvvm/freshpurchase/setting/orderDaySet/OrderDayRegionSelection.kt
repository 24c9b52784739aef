/*
 * Converts server order-day region configs into editable OrderDayGroup rules, checks those rules,
 * and turns them back into save requests. Loaded configs go through toOrderDayGroups, which merges
 * configs that share a business type and order-day string and removes repeated regions. The edited
 * list is then checked by hasEmptyRegionRule, hasDuplicateRegion and hasDuplicateEffectiveRule,
 * all of which compare regions by trimmed id or trimmed name. toSaveRegionConfigRequests maps
 * groups back, writing weekdays as a seven-character string with toOrderDays.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.orderDaySet

import com.garsavel.merchantassistant.net.request.SaveRegionConfigRegionRequest
import com.garsavel.merchantassistant.net.request.SaveRegionConfigRequest
import com.garsavel.merchantassistant.net.response.OrderDayRegionConfigResponse
import java.util.concurrent.atomic.AtomicLong

/**
 * One counter for the whole process, so every caller draws from the same sequence.
 */
private val orderDayGroupKeyGenerator = AtomicLong(0L)

/**
 * The atomic increment means concurrent callers never get the same key, and the first call returns
 * 1.
 */
internal fun nextOrderDayGroupKey(): Long = orderDayGroupKeyGenerator.incrementAndGet()

/**
 * Reuses the list grouping for a single config. If the config has no usable region, the grouping
 * yields nothing and the fallback group carries only the weekdays.
 */
fun OrderDayRegionConfigResponse.toOrderDayGroup(): OrderDayGroup {
    return listOf(this).toOrderDayGroups().firstOrNull()
        ?: OrderDayGroup(
            selectedWeekdays = orderDays.orEmpty().toSelectedWeekdays()
        )
}

fun List<OrderDayRegionConfigResponse>.toOrderDayGroups(): List<OrderDayGroup> {
    // Configs with the same business type and order days are merged into one group
    val grouped = linkedMapOf<String, Pair<String, MutableList<OrderDaySelectedRegion>>>()

    forEach { config ->
        val orderDays = config.orderDays.orEmpty()
        // A null business type counts as 0, so type null with "1100000" gives "0_1100000" and
        // merges with a type-0 config that has the same days.
        val key = "${config.businessType.orZero()}_$orderDays"
        val regions = config.toSelectedRegions()
        // A config with no usable regions creates no group, so its order days are dropped.
        if (regions.isNotEmpty()) {
            // linkedMapOf keeps insertion order, so groups come out in the order their key first
            // appears.
            grouped.getOrPut(key) { orderDays to mutableListOf() }
                .second
                .addAll(regions)
        }
    }

    return grouped.values.map { (orderDays, regions) ->
        OrderDayGroup(
            selectedWeekdays = orderDays.toSelectedWeekdays(),
            regions = regions.distinctBy { it.normalizedId().ifEmpty { it.normalizedName() } }
        )
    }
}

/**
 * Returns false for an empty list.
 */
fun List<OrderDayGroup>.hasEmptyRegionRule(): Boolean {
    return any { group -> !group.hasRegion() }
}

/**
 * Passing -1 as candidateIndex compares against every group. A rule is a duplicate only if it
 * shares a region and has exactly the same non-empty weekday set.
 */
fun List<OrderDayGroup>.hasDuplicateEffectiveRule(
    candidateIndex: Int,
    candidate: OrderDayGroup
): Boolean {
    // A candidate with no region or no weekdays never counts as a duplicate.
    if (!candidate.hasRegion() || candidate.selectedWeekdays.isEmpty()) return false

    return withIndex().any { (index, group) ->
        index != candidateIndex &&
            group.hasAnySameRegion(candidate) &&
            group.selectedWeekdays.isNotEmpty() &&
            group.selectedWeekdays == candidate.selectedWeekdays
    }
}

fun List<OrderDayGroup>.hasDuplicateRegion(
    candidateIndex: Int,
    candidate: OrderDayGroup
): Boolean {
    if (!candidate.hasRegion()) return false

    // Looser than hasDuplicateEffectiveRule because weekdays are ignored.
    return withIndex().any { (index, group) ->
        index != candidateIndex && group.hasAnySameRegion(candidate)
    }
}

fun OrderDayGroup.hasRegion(): Boolean {
    return regions.any { it.normalizedId().isNotEmpty() || it.normalizedName().isNotEmpty() }
}

private fun OrderDaySelectedRegion.hasSameRegion(other: OrderDaySelectedRegion): Boolean {
    val firstId = normalizedId()
    val secondId = other.normalizedId()
    val firstName = normalizedName()
    val secondName = other.normalizedName()
    // Blank values never match. Ids "3" and "3 " match, and different ids with equal names also
    // match.
    return (firstId.isNotEmpty() && secondId.isNotEmpty() && firstId == secondId) ||
        (firstName.isNotEmpty() && secondName.isNotEmpty() && firstName == secondName)
}

private fun OrderDayGroup.hasAnySameRegion(other: OrderDayGroup): Boolean {
    return regions.any { firstRegion ->
        other.regions.any { secondRegion -> firstRegion.hasSameRegion(secondRegion) }
    }
}

fun List<OrderDayGroup>.toSaveRegionConfigRequests(
    businessType: Int,
    accessToken: String? = null
): List<SaveRegionConfigRequest> {
    // Regions whose id is not a number, such as "" or "abc", are dropped. A group left with no
    // regions is left out. Weekdays {0,2} encode as "1010000".
    return mapNotNull { group ->
        val regions = group.regions.mapNotNull { region ->
            val regionId = region.id.toLongOrNull() ?: return@mapNotNull null
            SaveRegionConfigRegionRequest(regionId = regionId, regionName = region.name)
        }
        if (regions.isEmpty()) {
            null
        } else if (accessToken == null) {
            SaveRegionConfigRequest(
                businessType = businessType,
                orderDays = group.selectedWeekdays.toOrderDays(),
                regions = regions
            )
        } else {
            SaveRegionConfigRequest(
                businessType = businessType,
                orderDays = group.selectedWeekdays.toOrderDays(),
                regions = regions,
                accessToken = accessToken
            )
        }
    }
}

private fun OrderDayRegionConfigResponse.toSelectedRegions(): List<OrderDaySelectedRegion> {
    val childRegions = regions.orEmpty().map {
        OrderDaySelectedRegion(
            id = it.regionId?.toString().orEmpty(),
            name = it.regionName.orEmpty()
        )
    }

    // Without child regions the config's own region is used
    return childRegions.ifEmpty {
        listOf(
            OrderDaySelectedRegion(
                id = regionId?.toString().orEmpty(),
                name = regionName.orEmpty()
            )
        )
    }.filterNot { it.id.isBlank() && it.name.isBlank() }
}

// Order days are encoded as up to 7 characters, '1' marking the weekday at that index as selected
fun String.toSelectedWeekdays(): Set<Int> {
    // Characters past the seventh are ignored, and any character other than '1' means not
    // selected. "0110" gives {1,2}.
    return take(7).mapIndexedNotNull { index, char ->
        if (char == '1') index else null
    }.toSet()
}

fun Set<Int>.toOrderDays(): String {
    // Always seven characters. Values in the set outside 0..6 are ignored.
    return (0..6).joinToString(separator = "") { index ->
        if (index in this) "1" else "0"
    }
}

private fun Int?.orZero(): Int = this ?: 0
