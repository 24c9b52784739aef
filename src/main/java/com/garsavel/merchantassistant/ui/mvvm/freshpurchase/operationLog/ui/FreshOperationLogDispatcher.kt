/*
 * Routes a two-argument call to one of many functions, picked by the integer captured when the
 * object is built, so one function-object type can stand in for many separate lambdas. Values 0 to
 * 27 cast the captured target to a particular activity or fragment. They then pass it, with both
 * arguments, to a function called through that class; most take a Composer and an Int, and a few
 * take items, lists or strings. Value 28 and every other value run a text search instead: the
 * target holds the characters or strings to find, p0 is the text and p1 the start index. Both
 * searches answer with a pair of match index and matched length, or null when nothing matches.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.operationLog.ui

import androidx.compose.runtime.Composer

import com.garsavel.merchantassistant.ui.mvvm.base.BaseSelectActivity
import com.garsavel.merchantassistant.ui.mvvm.entity.PurchaseData
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrder
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshPurchaseCostEditActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshPurchaseCostWayListAty
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsSettingActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet.FreshPurchaseRequestBranchSetActivity
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.OCRRechargeAty
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.OCRRechargeBillDetailAty
import com.garsavel.merchantassistant.ui.mvvm.permission.PermissionAty
import com.garsavel.merchantassistant.ui.mvvm.purchase.SupEditorActivity
import com.garsavel.merchantassistant.ui.mvvm.sale.SalePromoteActivity
import com.garsavel.merchantassistant.ui.mvvm.searchException.SearchExceptionAty
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectVipTypeActivity
import com.garsavel.merchantassistant.ui.mvvm.setting.category.SettingCategoryFragment
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.SettingDetailFragment
import com.garsavel.merchantassistant.ui.mvvm.shelfSequence.manager.ShelfSeqAdjustAty
import com.garsavel.merchantassistant.ui.mvvm.sort.SortOrderListActivity
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskActivity
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskOnLoadActivity
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskOnUpLoadActivity
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTaskHistory.ui.DeliveryTaskHistoryActivity
import com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder.WholeSaleOrderDetailAty
import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.WholesaleClassifyEditorActivity
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect.ShelfSelectAty
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.transfer.TransferShelfAty
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.ShelvesOnListAty
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail.ShelvesOnDetailAty
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem.ShelvesOutAssembleItemActivity
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail.ShelvesOutDetailAty

/**
 * target is the receiver or search data for the chosen case and is only cast inside invoke, so a
 * mismatched value fails when the call runs, not at construction; setReferrerPolicy picks the case
 * and never changes for the object's life.
 */
internal class FreshOperationLogDispatcher(@JvmField val target: Any?, @JvmField val setReferrerPolicy: Int) :
    (Any?, Any?) -> Any? {
    /**
     * Covers the casts to List<String> and List<Nothing>, which the runtime can only check as far
     * as List because of type erasure.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p0: Any?,
        p1: Any?
    ): Any? {
        // Cases are matched by value, not position, so 27 sitting out of order changes nothing;
        // any value outside 0..28, negatives included, falls through to the multi-string search.
        return when (setReferrerPolicy) {
            // In the screen cases p0 must be a Composer and p1 an Int; a null or mistyped argument
            // makes the cast throw before the callee runs.
            0 -> FreshOperationLogActivity.renderDateSelector(target as FreshOperationLogActivity, p0 as Composer, p1 as Int)
            27 -> ShelvesOutDetailAty.showDetailScreen(target as ShelvesOutDetailAty, p0 as Composer, p1 as Int)
            1 -> FreshPurchaseCostEditActivity.renderCostEditContent(target as FreshPurchaseCostEditActivity, p0 as Composer, p1 as Int)
            2 -> FreshPurchaseCostWayListAty.renderCostWayListContent(target as FreshPurchaseCostWayListAty, p0 as Composer, p1 as Int)
            3 -> FreshPurchaseClsSettingActivity.initDataContent(target as FreshPurchaseClsSettingActivity, p0 as Composer, p1 as Int)
            4 -> FreshPurchaseRequestBranchSetActivity.onScreenContent(target as FreshPurchaseRequestBranchSetActivity, p0 as Composer, p1 as Int)
            5 -> OCRRechargeAty.renderScreen(target as OCRRechargeAty, p0 as Composer, p1 as Int)
            6 -> OCRRechargeBillDetailAty.renderBillDetailContent(target as OCRRechargeBillDetailAty, p0 as Composer, p1 as Int)
            7 -> PermissionAty.initDataContent(target as PermissionAty, p0 as Composer, p1 as Int)
            // One of the non-screen cases: p0 is the user item and p1 an Int, both forwarded
            // unchanged.
            8 -> SupEditorActivity.onDeleteUserClick(target as SupEditorActivity, p0 as PurchaseData.YouCaiUser, p1 as Int)
            9 -> SalePromoteActivity.initDataContent(target as SalePromoteActivity, p0 as Composer, p1 as Int)
            10 -> SearchExceptionAty.composeContent(target as SearchExceptionAty, p0 as Composer, p1 as Int)
            // p0 is the item being tested and p1 the filter text; whatever the callee returns is
            // handed back as the result.
            11 -> SelectVipTypeActivity.filterItem(target as SelectVipTypeActivity, p0 as BaseSelectActivity.ItemSelectBean, p1 as String)
            12 -> SettingCategoryFragment.onComposeContent(target as SettingCategoryFragment, p0 as Composer, p1 as Int)
            13 -> SettingDetailFragment.onCreateViewContent(target as SettingDetailFragment, p0 as Composer, p1 as Int)
            14 -> ShelfSeqAdjustAty.renderShelfSeqScreen(target as ShelfSeqAdjustAty, p0 as Composer, p1 as Int)
            // Argument order differs from the screen cases: the Int comes first and the SortOrder
            // second.
            15 -> SortOrderListActivity.onOrderItemClick(target as SortOrderListActivity, p0 as Int, p1 as SortOrder)
            16 -> TodayDeliveryTaskActivity.renderContent(target as TodayDeliveryTaskActivity, p0 as Composer, p1 as Int)
            17 -> TodayDeliveryTaskOnLoadActivity.composeContent(target as TodayDeliveryTaskOnLoadActivity, p0 as Composer, p1 as Int)
            18 -> TodayDeliveryTaskOnUpLoadActivity.composeScreen(target as TodayDeliveryTaskOnUpLoadActivity, p0 as Composer, p1 as Int)
            19 -> DeliveryTaskHistoryActivity.renderDateSelectView(target as DeliveryTaskHistoryActivity, p0 as Composer, p1 as Int)
            // The element type of the list is left to the callee
            20 -> WholeSaleOrderDetailAty.callOriginalDetailResult(target as WholeSaleOrderDetailAty, p0 as List<Nothing>, p1 as Boolean)
            // Both arguments are strings here, forwarded in the same order.
            21 -> WholesaleClassifyEditorActivity.addCategoryCallback(target as WholesaleClassifyEditorActivity, p0 as String, p1 as String)
            22 -> ShelfSelectAty.shelfSelectContent(target as ShelfSelectAty, p0 as Composer, p1 as Int)
            23 -> TransferShelfAty.composeContent(target as TransferShelfAty, p0 as Composer, p1 as Int)
            24 -> ShelvesOnListAty.shelvesOnContent(target as ShelvesOnListAty, p0 as Composer, p1 as Int)
            25 -> ShelvesOnDetailAty.renderShelvesOnDetailScreen(target as ShelvesOnDetailAty, p0 as Composer, p1 as Int)
            26 -> ShelvesOutAssembleItemActivity.composeShelvesOnScreen(target as ShelvesOutAssembleItemActivity, p0 as Composer, p1 as Int)
            28 -> {
                // Single-character search: target is the set of characters to look for, p0 the
                // text and p1 the start index.
                val charArray = target as CharArray
                val charSequence = p0 as CharSequence
                val k = p1 as Int
                // Case-sensitive search for the first position at or after k that holds any of the
                // characters, e.g. chars ['b','c'] in "abc" from 0 gives 1.
                val indexOfAny = charSequence.indexOfAny(
                    charArray,
                    k,
                    ignoreCase = false
                )
                // The length is always 1 because a single character matched, which gives the same
                // (index, length) shape as the string search below.
                if (indexOfAny < 0) null else Pair(indexOfAny, 1)
            }
            else -> {
                // Multi-string search: target lists the candidate strings, p0 is the text and p1
                // the start index; an empty list never matches and yields null.
                val strings = target as List<String>
                val charSequence = p0 as CharSequence
                val startIndex = p1 as Int
                // First of the strings found at or after startIndex, as (index, matched string)
                var match: Pair<Int, String>? = null
                // With exactly one candidate a plain indexOf does the whole search, with no
                // per-position scan.
                if (strings.size == 1) {
                    val string = strings.single()
                    val index = charSequence.indexOf(string, startIndex)
                    if (index >= 0) {
                        match = Pair(index, string)
                    }
                } else {
                    // The range runs up to length inclusive, so an empty candidate can match at
                    // the very end; a negative start is raised to 0, and a start past the end
                    // leaves the range empty.
                    val indices = startIndex.coerceAtLeast(0)..charSequence.length
                    if (charSequence is String) {
                        // Positions are tried left to right and, at each one, candidates in list
                        // order; the first candidate that matches wins, not the longest, e.g.
                        // ["a","ab"] in "xab" from 0 gives (1, "a") while ["ab","a"] gives (1,
                        // "ab").
                        for (index in indices) {
                            val matchingString = strings.firstOrNull {
                                // Compares the whole candidate against the text at index,
                                // case-sensitively; a candidate that would run past the end of the
                                // text does not match.
                                it.regionMatches(0, charSequence, index, it.length, false)
                            }
                            if (matchingString != null) {
                                match = Pair(index, matchingString)
                                // Stopping at the first matching position makes the result the
                                // leftmost match.
                                break
                            }
                        }
                    } else {
                        // The same left-to-right scan, used when the text is a CharSequence other
                        // than String.
                        for (index in indices) {
                            val matchingString = strings.firstOrNull {
                                it.regionMatches(0, charSequence, index, it.length, false)
                            }
                            if (matchingString != null) {
                                match = Pair(index, matchingString)
                                break
                            }
                        }
                    }
                }
                // Swaps the matched string for its length so callers get (index, length), e.g. (1,
                // 2) for "ab" found at 1; null when no candidate matched.
                match?.let { Pair(it.first, it.second.length) }
            }
        }
    }
}
