/*
 * Runs a picking write through a gateway, reloads the branch detail list, and turns that list into
 * an InstantPickingResult for the caller. Each execute method follows the same chain: the gateway
 * call emits, flatMap invokes the caller's refreshSource, and the emitted list is mapped by
 * buildResult or buildOneKeyResult. The snapshot taken before the write travels unchanged into the
 * result, so the row it names can be found again in the fresh list. The class keeps no state
 * between calls besides the gateway.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail

import com.garsavel.merchantassistant.net.request.OneKeyFreshPrBillShareDeliveryRequest
import com.garsavel.merchantassistant.net.request.SaveFreshPrBillDeliveryRecordRequest
import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshPickingRowIdentity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighAutoCompletePickingRules
import io.reactivex.Observable
import io.reactivex.functions.Function

class FreshWeighAutoCompletePickingCoordinator(
    private val gateway: FreshWeighDeliveryRecordGateway,
) {
    /**
     * The string emitted by insert is ignored, and refreshSource runs once per insert emission. A
     * failure in either step reaches the subscriber unchanged. Unlike the resort path, this one
     * asks buildResult to check the deliver quantity.
     */
    fun executeInsertAndRefresh(
        operation: FreshPickingOperation,
        request: SaveFreshPrBillDeliveryRecordRequest,
        snapshot: InstantPickingSnapshot,
        refreshSource: () -> Observable<MutableList<UpdateFreashPrBillBranchDetailReq.PsDetail>>,
        shouldPrint: Boolean,
        shouldGoNext: Boolean,
    ): Observable<InstantPickingResult> =
        gateway.insert(request)
            .flatMap { refreshSource() }
            .map { branchList ->
                buildResult(
                    operation = operation,
                    list = branchList,
                    snapshot = snapshot,
                    compareDeliverQty = true,
                    shouldPrint = shouldPrint,
                    shouldGoNext = shouldGoNext,
                )
            }

    /**
     * Every result from this path carries ONE_KEY and no refreshed row. The error handler sits
     * after the map, so it also catches a failure of the first refresh. In that case refreshSource
     * is called a second time before the error is rethrown.
     */
    fun executeOneKeyAndRefresh(
        request: OneKeyFreshPrBillShareDeliveryRequest,
        snapshot: InstantPickingSnapshot,
        refreshSource: () -> Observable<MutableList<UpdateFreashPrBillBranchDetailReq.PsDetail>>,
    ): Observable<InstantPickingResult> =
        gateway.oneKey(request)
            .flatMap { refreshSource() }
            .map { branchList ->
                buildOneKeyResult(
                    list = branchList,
                    snapshot = snapshot,
                )
            }
            // On a failed write, still emit the refreshed list (if the refresh itself succeeds), then rethrow the write error.
            .onErrorResumeNext(Function<Throwable, Observable<InstantPickingResult>> { writeError ->
                Observable.concat(
                    refreshSource().map { latestList ->
                        buildOneKeyResult(
                            list = latestList,
                            snapshot = snapshot,
                        )
                    }.onErrorResumeNext(Observable.empty<InstantPickingResult>()),
                    Observable.error(writeError),
                )
            })

    /**
     * This is the same chain as executeInsertAndRefresh, but it passes compareDeliverQty = false,
     * so deliverQtyMismatch is always false after a resort.
     */
    fun executeReSortAndRefresh(
        operation: FreshPickingOperation,
        request: SaveFreshPrBillDeliveryRecordRequest,
        snapshot: InstantPickingSnapshot,
        refreshSource: () -> Observable<MutableList<UpdateFreashPrBillBranchDetailReq.PsDetail>>,
        shouldPrint: Boolean,
        shouldGoNext: Boolean,
    ): Observable<InstantPickingResult> =
        gateway.reSort(request)
            .flatMap { refreshSource() }
            .map { branchList ->
                buildResult(
                    operation = operation,
                    list = branchList,
                    snapshot = snapshot,
                    compareDeliverQty = false,
                    shouldPrint = shouldPrint,
                    shouldGoNext = shouldGoNext,
                )
            }

    private fun buildResult(
        operation: FreshPickingOperation,
        list: MutableList<UpdateFreashPrBillBranchDetailReq.PsDetail>,
        snapshot: InstantPickingSnapshot,
        compareDeliverQty: Boolean,
        shouldPrint: Boolean,
        shouldGoNext: Boolean,
    ): InstantPickingResult {
        // The row is looked up by itemId, branchNo and custFlag plus deliveryType. A null here
        // turns off the mismatch check, printing and moving on below.
        val refreshedItem = FreshWeighAutoCompletePickingRules.findRefreshedItem(
            list = list,
            identity = FreshPickingRowIdentity(
                itemId = snapshot.itemId,
                branchNo = snapshot.branchNo,
                custFlag = snapshot.custFlag,
            ),
            deliveryType = snapshot.deliveryType,
        )
        // All four guards must pass before the rule is asked, so a null snapshot quantity counts
        // as no mismatch. Print and go-next survive only when the row was found; for example,
        // shouldPrint = true with no refreshed row gives false.
        return InstantPickingResult(
            operation = operation,
            refreshedList = list,
            refreshedItem = refreshedItem,
            deliverQtyMismatch = compareDeliverQty &&
                refreshedItem != null &&
                snapshot.originalDeliverQty != null &&
                snapshot.inputDeliverQty != null &&
                FreshWeighAutoCompletePickingRules.hasDeliverQtyMismatch(
                    originalDeliverQty = snapshot.originalDeliverQty,
                    inputDeliverQty = snapshot.inputDeliverQty,
                    latestDeliverQty = refreshedItem.deliverQty,
                ),
            shouldPrint = shouldPrint && refreshedItem != null,
            shouldGoNext = shouldGoNext && refreshedItem != null,
            snapshot = snapshot,
        )
    }

    /**
     * One-key results never point at a single row, so every per-row flag is fixed off and only the
     * list and snapshot pass through.
     */
    private fun buildOneKeyResult(
        list: MutableList<UpdateFreashPrBillBranchDetailReq.PsDetail>,
        snapshot: InstantPickingSnapshot,
    ): InstantPickingResult =
        InstantPickingResult(
            operation = FreshPickingOperation.ONE_KEY,
            refreshedList = list,
            refreshedItem = null,
            deliverQtyMismatch = false,
            shouldPrint = false,
            shouldGoNext = false,
            snapshot = snapshot,
        )
}
