/*
 * Packs a numeric type code and two untyped arguments into one Function0, so that many different
 * callbacks can share one class. invoke() switches on the type, casts first and second to the
 * types that branch needs, and hands them to a screen, view model or helper function. Codes 0 to
 * 25 and 27 only forward their arguments. Code 26 trims a list under a lock, code 28 searches a
 * slot table for a value, and any other code passes a stream to a handler and reports IO failures.
 */
package com.garsavel.merchantassistant.ui.mvvm.shelfSequence.manager

import android.app.Activity
import android.content.Context

import androidx.compose.runtime.f2_2
import androidx.compose.runtime.p2_2
import androidx.compose.runtime.z1_2

import ck.e_2

import com.garsavel.device.serial.SerialTools
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.net.request.ShelfItem
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.GoodsLocation
import com.garsavel.merchantassistant.ui.mvvm.shopCart.ShopCartViewModel
import com.garsavel.merchantassistant.ui.mvvm.shopCart.invokeProductItemClick
import com.garsavel.merchantassistant.ui.mvvm.shopCart.onLoadMore
import com.garsavel.merchantassistant.ui.mvvm.sort.SortRecheckListActivity
import com.garsavel.merchantassistant.ui.mvvm.sort.SortViewModel
import com.garsavel.merchantassistant.ui.mvvm.stockLimit.confirmBranchSelection
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.DeliveryTask
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.DeliveryTaskDetail
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.ImgListResult
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskActivity
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskViewModel
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.onDeliveryCenterStatusRequested
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.onUploadImageResult
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.openDetailAddressMap
import com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder.WholeSaleOrderDetailAty
import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.WholesaleClassifyActivity
import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.`WholesaleClassifyActivity$batchUpdateGoods$1`
import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.WholesaleGoodsDetailActivity
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockViewModel
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.bean.QueryReplenishItemListResponse
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.onAreaSearchCleared
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.onRestockItemClick
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.onSearchGoodsClicked
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query.ShelfInventoryQueryViewModel
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query.openStoreList
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect.invokeWithNonNullText
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.transfer.TransferShelfAty
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail.ShelvesInventoryDetailAty
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.ShelvesOnListItem
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.BOrderItem
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.onSelectedItemClick
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation.invokeTypeOneItemClick
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.handleShelvesOnItemClick
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail.ShelvesOutDetailViewModel
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail.putOffItem
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail.updatePutOffState
import com.garsavel.merchantassistant.ui.view.cardview.ItemCardView

import g4.c
import g4.f_2

import java.io.IOException



import okhttp3.internal.http2.ErrorCode

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

import y0.b_2
import y0.g

import zj.o
import zj.w_2

/**
 *
 * @ Description 统一管理方法调用
 */
class ShelfSeqInvoker(val type: Int, val first: Any?, val second: Any?) : Function0<Any?> {

    /**
     * Builds a type 26 invoker, with the state as first and the entry as second.
     */
    constructor(state: f_2, entry: c, flag: Boolean) : this(26, state, entry)

    /**
     * Returns whatever the chosen branch returns, or Unit for branches 26 and else; a mismatched
     * or null argument makes the cast in that branch throw.
     */
    override fun invoke(): Any? {
        // Each code fixes both the expected type of first and second and their order; a caller
        // must pass them in the pairing shown here.
        return when (type) {
            0 -> onShelfSeqAdjustAction(first as Activity, second as String)
            1 -> invokeProductItemClick(first as Function1<Any?, Any?>, second as DetailBean)
            2 -> onLoadMore(first as ShopCartViewModel, second as Context)
            3 -> SortRecheckListActivity.onRecheckMessageBuilt(first as SortRecheckListActivity, second as StringBuilder)
            4 -> SortViewModel.onSortCodeInput(first as SortViewModel, second as String)
            5 -> confirmBranchSelection(first as Function0<Any?>, second as p2_2)
            6 -> TodayDeliveryTaskActivity.onStateAction(first as TodayDeliveryTaskActivity, second as p2_2)
            7 -> onUploadImageResult(first as Function1<Any?, Any?>, second as ImgListResult)
            8 -> onDeliveryCenterStatusRequested(first as TodayDeliveryTaskViewModel, second as DeliveryTask)
            9 -> openDetailAddressMap(first as BaseActivity, second as DeliveryTaskDetail)
            10 -> WholeSaleOrderDetailAty.onDetailItemClick(first as WholeSaleOrderDetailAty, second as DetailBean)
            11 -> `WholesaleClassifyActivity$batchUpdateGoods$1`.onBatchTypeSelected(
                first as WholesaleClassifyActivity,
                second as WholesaleClassifyActivity.Companion.BatchType
            )
            12 -> WholesaleGoodsDetailActivity.onTextResult(first as WholesaleGoodsDetailActivity, second as String)
            13 -> onAreaSearchCleared(first as Function1<Any?, Any?>, second as Function0<Any?>)
            14 -> onSearchGoodsClicked(first as BaseActivity, second as RestockViewModel)
            15 -> onRestockItemClick(first as Function1<Any?, Any?>, second as QueryReplenishItemListResponse)
            16 -> openStoreList(first as Activity, second as ShelfInventoryQueryViewModel)
            17 -> {
                val callback = first as Function1<Any?, Any?>
                // The order is swapped here: first holds the callback but is passed as the second
                // argument, after the text.
                invokeWithNonNullText(second as String, callback)
            }
            18 -> TransferShelfAty.onGoodsLocationSelected(first as TransferShelfAty, second as GoodsLocation)
            19 -> ShelvesInventoryDetailAty.onDetailItemClick(first as ShelvesInventoryDetailAty, second as DetailBean)
            20 -> handleShelvesOnItemClick(first as Function1<Any?, Any?>, second as ShelvesOnListItem)
            21 -> onSelectedItemClick(first as Function1<Any?, Any?>, second as BOrderItem)
            22 -> invokeTypeOneItemClick(first as Function1<Any?, Any?>, second as ShelfItem)
            23 -> putOffItem(first as ShelvesOutDetailViewModel, second as ShelvesOutData.Detail)
            24 -> updatePutOffState(first as ShelvesOutDetailViewModel, second as String)
            25 -> {
                // First is the item list and second the view, but applyItems takes the view first.
                val items = first as List<*>
                ItemCardView.applyItems(second as ItemCardView, items)
            }
            26 -> {
                val state = first as f_2
                val entry = second as c
                // The read of b, the copy and the write back all happen while the lock on a_4 is
                // held.
                synchronized(state.a_4) {
                    val backStack = state.b
                    val value = backStack.value as Iterable<*>
                    // The copy is new, so value itself is not changed while it is iterated.
                    val list = ArrayList<Any?>()
                    // Keep the entries that come before the given one
                    for (item in value) {
                        // Uses ==, so the copy stops at the first equal item; for [A, B, C] with
                        // entry B the result is [A], for entry A it is empty, and if no item
                        // matches, every item is kept.
                        if ((item as c) == entry) {
                            break
                        }
                        list.add(item)
                    }
                    // Hands the trimmed copy to l with a null first argument.
                    backStack.l(null, list)
                }
                Unit
            }
            27 -> SerialTools.onSerialData(first as SerialTools, second as ByteArray)
            28 -> {
                val data = first as b_2
                val target = second
                val composer = data.a
                val table = composer.c_2
                // When composer.C is false, no search is done and an empty list is the result.
                if (!composer.C) {
                    emptyList<Any?>()
                } else {
                    // found stays null if no group node or slot holds the target; a group match
                    // keeps a null slot.
                    var found: g? = null
                    val reader = table.d()
                    try {
                        // Locate the group or slot that holds the target value
                        var group = 0
                        search@ while (group < table.b) {
                            // The group's own node is compared only when l reports true for that
                            // group.
                            if (reader.l(group)) {
                                val node = reader.n(group)
                                // Matching is by identity (===), either on the node itself or on
                                // the a field of a z1_2 wrapper; equal but distinct objects do not
                                // match.
                                if (node === target || (node as? z1_2)?.a === target) {
                                    found = g(group, null)
                                    // This break leaves the outer search loop, so a group node
                                    // match wins over any slot match in the same group.
                                    break
                                }
                            }
                            val groups = reader.b
                            val start = f2_2.c(group, groups)
                            val next = group + 1
                            // The slot count is an end position minus start; for the last group
                            // the end comes from reader.e. With start 10 and end 13, slots 0, 1
                            // and 2 are read.
                            val count = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - start
                            var slot = 0
                            while (slot < count) {
                                val value = reader.h(group, slot)
                                if (value === target || (value as? z1_2)?.a === target) {
                                    found = g(group, slot)
                                    // A slot match leaves both loops at once through the search
                                    // label.
                                    break@search
                                }
                                slot++
                            }
                            group++
                        }
                    } finally {
                        // The reader is closed even if the search throws, and before found is
                        // used.
                        reader.c()
                    }
                    if (found != null) {
                        val group = found.a
                        val slot = found.b
                        // C is checked again before a second reader is opened for the found
                        // position.
                        val collection: Collection<*> = if (!composer.C) {
                            emptyList<Any?>()
                        } else {
                            val slotReader = table.d()
                            try {
                                // X gets the group and the slot, which is null for a group-level
                                // match.
                                kotlin.collections.q_2.X(slotReader, group, slot)
                            } finally {
                                slotReader.c()
                            }
                        }
                        // The result is the collection from X combined with composer.E() through
                        // plus.
                        collection + composer.E()
                    } else {
                        emptyList<Any?>()
                    }
                }
            }
            else -> {
                // Every type outside 0 to 28, negative codes included, ends up in this branch.
                val reader = first as o
                val stream = second as w_2
                try {
                    // Only IOException is caught; any other exception from d leaves invoke.
                    reader.a.d(stream)
                } catch (e: IOException) {
                    // Logs the failure together with reader.c_2 and the exception before the
                    // stream is dealt with.
                    e_2.a.j("Http2Connection.Listener failure for " + reader.c_2, 4, e)
                    try {
                        // Ends the stream with PROTOCOL_ERROR and the original cause; an
                        // IOException from this step is swallowed, so the first failure stays the
                        // one logged.
                        stream.c(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
                // Returns Unit whether the handler succeeded or failed.
                Unit
            }
        }
    }
}
