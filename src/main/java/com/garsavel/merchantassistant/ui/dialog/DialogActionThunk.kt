/*
 * Packs six untyped values and an integer kind into one no-argument function object, so an action
 * can be handed around and run later. invoke casts the six slots back to the types that kind needs
 * and calls the matching helper. Kinds 0 to 5 each map to one call, and every other kind falls
 * through to an in-place update of an x0.a_2 object. The slot names carry no fixed meaning: what
 * each slot holds depends on kind and on the constructor that filled it.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.b1_2
import androidx.compose.runtime.p2_2
import androidx.compose.runtime.snapshots.q_2
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.handleBackPress
import com.garsavel.merchantassistant.ui.mvvm.shelfSequence.manager.ShelfSeqAdjustViewModel
import com.garsavel.merchantassistant.ui.mvvm.shelfSequence.manager.saveShelfOrder
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.DeliveryTaskDetail
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.ImgListResult
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.submitDeliveryImages
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.submitDeliveryUpload
import com.garsavel.merchantassistant.ui.mvvm.wms.search.ShelvesInventorySearchAty
import com.garsavel.merchantassistant.ui.mvvm.wms.search.submitSearchRequest

/**
 * The casts in invoke assume the stored values match the kind, so a mismatch throws
 * ClassCastException only when invoke runs, not at construction.
 */
class DialogActionThunk(
    val payload: Any?,
    val ctx: Any?,
    val actionType: Any?,
    val pageType: Any?,
    val orderId: Any?,
    val spec: Any?,
    val kind: Int,
) : kotlin.jvm.functions.Function0<Any?> {
    /**
     * Creates a kind 6 action that stores manager in payload, graph in ctx, onBack in actionType,
     * navController in pageType, route in orderId and callback in spec.
     */
    constructor(
        manager: x0.a_2,
        onBack: x0.i_2,
        navController: x0.e_2,
        graph: String,
        route: Any?,
        callback: Array<Any?>,
    ) : this(manager, graph, onBack, navController, route, callback, 6)

    /**
     * Creates a kind 2 action that stores storeId in ctx, orderIds in actionType and branch in
     * pageType, the slots saveShelfOrder's casts read them back from.
     */
    constructor(
        viewModel: ShelfSeqAdjustViewModel,
        branch: BranchInfo,
        storeId: String,
        orderIds: String,
        updateState: b1_2,
        context: Activity,
    ) : this(viewModel, storeId, orderIds, branch, updateState, context, 2)

    // Runs the action selected by kind with the captured values.
    override fun invoke(): Any? =
        when (kind) {
            2 -> saveShelfOrder(
                payload as ShelfSeqAdjustViewModel,
                pageType as BranchInfo,
                ctx as String,
                actionType as String,
                orderId as p2_2,
                spec as Activity,
            )
            3 -> submitDeliveryUpload(
                payload as q_2,
                ctx as ImgListResult,
                actionType as DeliveryTaskDetail,
                pageType as kotlin.jvm.functions.Function1<Any?, Any?>,
                orderId as b1_2,
                spec as b1_2,
            )
            4 -> submitDeliveryImages(
                payload as kotlin.jvm.functions.Function1<Any?, Any?>,
                ctx as q_2,
                actionType as DeliveryTaskDetail,
                pageType as kotlin.jvm.functions.Function1<Any?, Any?>,
                orderId as b1_2,
                spec as b1_2,
            )
            0 -> WmsProcurementItemInputDialog.submitItemInput(
                payload as WmsProcurementItemInputDialog,
                ctx as String,
                actionType as String,
                pageType as String,
                orderId as String,
                spec as String,
            )
            5 -> submitSearchRequest(
                payload as ShelvesInventorySearchAty,
                ctx as b1_2,
                actionType as b1_2,
                pageType as b1_2,
                orderId as b1_2,
                spec as b1_2,
            )
            1 ->
                handleBackPress(
                    payload as Context,
                    ctx as kotlin.jvm.functions.Function0<Any?>,
                    actionType as b1_2,
                    pageType as b1_2,
                    orderId as kotlin.jvm.functions.Function2<Any?, Any?, Any?>,
                    spec as androidx.compose.material.i0_2,
                )
            else -> {
                // This branch is reached by kind 6 from the secondary constructor and by any kind
                // outside 0 to 5 given to the primary constructor.
                val dialog = payload as x0.a_2
                val sharedFlow = actionType as x0.i_2
                val flow = pageType as x0.e_2
                val coordinator = ctx as String
                val invoker = spec as Array<Any?>
                // flag records whether b or c actually changed. b is compared by identity and c by
                // value, so an equal but distinct string for c counts as unchanged.
                var flag = false
                if (dialog.b !== flow) {
                    dialog.b = flow
                    flag = true
                }
                if (dialog.c != coordinator) {
                    dialog.c = coordinator
                    flag = true
                }
                // a, d and e are overwritten on every run, whether or not b or c changed.
                dialog.a = sharedFlow
                dialog.d = orderId
                dialog.e = invoker
                // Only when f is set and b or c changed is f passed to s, cleared and followed by
                // a(). For example, running twice with the same pageType object and an equal ctx
                // string leaves f untouched.
                if (dialog.f != null && flag) {
                    (dialog.f as n.g0_2).s()
                    dialog.f = null
                    dialog.a()
                }
                kotlin.Unit
            }
        }
}
