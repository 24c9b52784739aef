/*
 * Drives a more-picking dialog through the stages PROMPT, LOADING, EDITING, SUBMITTING, CHECKING
 * and REFRESH_REQUIRED, publishing each step through a StateFlow where null means no dialog. show
 * opens the prompt, load fetches and orders rows, updateQuantity edits them, and submit sends a
 * request; checkResult then reloads the sheet details to settle the outcome before passing them to
 * onRefreshed. A generation counter and the stored job let cancel, or a newer operation, make
 * older coroutines drop their results. Outcomes reach the caller through onNotice rather than
 * thrown exceptions.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutBoxRules
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData
import java.math.BigDecimal
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The three suspend callbacks run inside scope; currentBoxCodeProvider supplies the box code at
 * submit time and yields null unless a provider is given.
 */
class ShelvesOutMorePickingController(
    private val scope: CoroutineScope,
    private val loadRows: suspend (MorePickingContext) -> List<MorePickingRow>,
    private val submitRequest: suspend (MorePickingPutOffRequest) -> Unit,
    private val reloadDetails: suspend (Long) -> List<ShelvesOutData.Detail>,
    private val onRefreshed: (MorePickingContext, List<ShelvesOutData.Detail>, BigDecimal?) -> Unit,
    private val onNotice: (MorePickingNotice) -> Unit,
    private val currentBoxCodeProvider: () -> String? = { null }
) {
    private val _state = MutableStateFlow<MorePickingState?>(null)
    val state: StateFlow<MorePickingState?> = _state
    // Bumped on every new operation so results of outdated coroutines are ignored.
    private var generation = 0
    private var job: Job? = null
    // Set only when submitRequest returns without throwing; checkResult uses it to trust the
    // submission, and requireRefresh uses it to pick the failure kind.
    private var confirmed = false
    // Sum of putOffQty and every morePickingQty in the last built request, handed to onRefreshed.
    private var submittedTotal: BigDecimal? = null

    fun show(context: MorePickingContext, message: String) {
        // A second show while a dialog is active is ignored; the item is copied so the state holds
        // its own instance.
        if (_state.value != null) return
        confirmed = false
        submittedTotal = null
        _state.value = MorePickingState(
            context.copy(item = context.item.copy()),
            MorePickingStage.PROMPT,
            message = message
        )
    }

    fun cancel() {
        val current = _state.value ?: return
        // Only PROMPT, LOADING and EDITING can be dismissed, so a submission in flight or awaiting
        // its check cannot be dropped here.
        if (current.stage != MorePickingStage.PROMPT && current.stage != MorePickingStage.LOADING && current.stage != MorePickingStage.EDITING) return
        // Bumping the generation makes a running coroutine's token stale, so anything it does
        // after resuming is discarded.
        generation++
        job?.cancel()
        _state.value = null
    }

    fun load() {
        val current = _state.value ?: return
        // Accepted from PROMPT, or from a LOADING state whose query failed, which is the retry
        // path.
        if (current.stage != MorePickingStage.PROMPT && (current.stage != MorePickingStage.LOADING || !current.queryFailed)) return
        val token = ++generation
        val loading = current.copy(stage = MorePickingStage.LOADING, queryFailed = false)
        _state.value = loading
        job = scope.launch {
            try {
                val rows = loadRows(current.context)
                val orderedRows = orderMorePickingRows(
                    rows,
                    current.context.item.locationBalanceId.orEmpty(),
                    current.context.item.unitFactor
                )
                if (token != generation) return@launch
                // A single row that is the current location means there is no other batch, so the
                // dialog returns to PROMPT.
                if (orderedRows.size == 1 && orderedRows.first().isCurrent) {
                    _state.value = current.copy(stage = MorePickingStage.PROMPT, queryFailed = false)
                    onNotice(MorePickingNotice.NoOtherBatchStock)
                } else {
                    _state.value = loading.copy(
                        stage = MorePickingStage.EDITING,
                        rows = orderedRows,
                        message = ""
                    )
                }
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                if (token != generation) return@launch
                // Only business exceptions surface their message. Any IllegalArgumentException
                // from loading or ordering maps to INVALID_STOCK.
                val message = if (error is MorePickingBusinessException) error.message.orEmpty() else ""
                // The stage stays LOADING with queryFailed set, so load or retry can run the query
                // again.
                _state.value = loading.copy(queryFailed = true)
                onNotice(
                    MorePickingNotice.Failure(
                        if (error is IllegalArgumentException) MorePickingFailure.INVALID_STOCK else MorePickingFailure.LOAD,
                        message
                    )
                )
            }
        }
    }

    fun updateQuantity(id: String, quantity: String) {
        val current = _state.value ?: return
        if (current.stage != MorePickingStage.EDITING) return
        // Rows are keyed by locationBalanceId, and an unknown id is ignored.
        val index = current.rows.indexOfFirst { it.locationBalanceId == id }
        if (index < 0) return
        val rows = current.rows.toMutableList()
        val updated = rows[index].copy(quantity = quantity)
        rows[index] = updated
        _state.value = current.copy(rows = rows)
        (validateMorePickingRows(listOf(updated)) as? MorePickingValidation.InsufficientStock)
            ?.let { onNotice(MorePickingNotice.Validation(it.copy(index + 1), false)) }
    }

    fun submit() {
        val current = _state.value ?: return
        if (current.stage != MorePickingStage.EDITING) return
        // Every row must pass validation before a request is built.
        validateMorePickingRows(current.rows)?.let {
            onNotice(MorePickingNotice.Validation(it))
            return
        }
        val request = try {
            buildMorePickingRequest(current.context, current.rows, currentBoxCodeProvider())
        } catch (_: IllegalArgumentException) {
            onNotice(MorePickingNotice.Failure(MorePickingFailure.INVALID_STOCK))
            return
        }
        val token = ++generation
        confirmed = false
        // For example, putOffQty 2 plus extras of 1 and 3 gives 6.
        submittedTotal = ShelvesOutBoxRules.toQty(request.putOffQty).add(
            request.morePickingList.fold(BigDecimal.ZERO) { total, item ->
                total.add(ShelvesOutBoxRules.toQty(item.morePickingQty))
            }
        )
        _state.value = current.copy(stage = MorePickingStage.SUBMITTING, message = "")
        job = scope.launch {
            try {
                submitRequest(request)
                confirmed = true
            } catch (error: CancellationException) {
                throw error
            } catch (error: MorePickingBusinessException) {
                if (token == generation) {
                    _state.value = current.copy(stage = MorePickingStage.EDITING, message = "")
                    onNotice(MorePickingNotice.Failure(MorePickingFailure.SUBMIT, error.message))
                }
                return@launch
            } catch (_: Exception) {
                // Outcome unknown; it is verified against the reloaded details below.
            }
            // Reached after success or after a non-business failure; a business failure returns
            // earlier.
            checkResult(current, token)
        }
    }

    fun retry() {
        val current = _state.value ?: return
        if (current.stage == MorePickingStage.LOADING && current.queryFailed) {
            load()
            return
        }
        if (current.stage != MorePickingStage.REFRESH_REQUIRED) return
        val token = ++generation
        _state.value = current.copy(stage = MorePickingStage.CHECKING, message = "")
        // Reruns the check with the state captured at submit time, reusing that submit's confirmed
        // flag and total.
        job = scope.launch { checkResult(current, token) }
    }

    private suspend fun checkResult(current: MorePickingState, token: Int) {
        if (token != generation) return
        _state.value = current.copy(stage = MorePickingStage.CHECKING, message = "")
        val details = try {
            // Every reloaded detail must belong to the same sheet; a mismatch throws, and is
            // caught below as a reload failure.
            reloadDetails(current.context.item.sheetId).also { result ->
                result.forEach { require(it.sheetId == current.context.item.sheetId) }
            }
        } catch (error: CancellationException) {
            throw error
        } catch (_: Exception) {
            if (token == generation) requireRefresh(current)
            return
        }
        if (token != generation) return
        // An unconfirmed submit is checked against the reloaded row only when the item's status
        // was "0"; any other starting status goes straight to REFRESH_REQUIRED.
        if (!confirmed && current.context.item.status != "0") {
            requireRefresh(current)
            return
        }
        if (confirmed) {
            // State is cleared before the callback; if the callback throws, the dialog comes back
            // as REFRESH_REQUIRED.
            _state.value = null
            try {
                onRefreshed(current.context, details, submittedTotal)
            } catch (_: Exception) {
                requireRefresh(current)
            }
            return
        }
        val row = ShelvesOutBoxRules.mergedOperationRows(details)
            .singleOrNull { it.id == current.context.item.id }
        if (row == null || row.status.isBlank()) {
            requireRefresh(current)
        } else if (row.status == "0") {
            _state.value = current.copy(stage = MorePickingStage.EDITING, message = "")
            onNotice(MorePickingNotice.Failure(MorePickingFailure.UNKNOWN))
        } else {
            _state.value = null
            try {
                onRefreshed(current.context, details, submittedTotal)
            } catch (_: Exception) {
                requireRefresh(current)
            }
        }
    }

    private fun requireRefresh(current: MorePickingState) {
        // REFRESH_REQUIRED is left only through retry; the notice reports REFRESH when the request
        // was confirmed and UNKNOWN otherwise.
        _state.value = current.copy(stage = MorePickingStage.REFRESH_REQUIRED, message = "")
        onNotice(
            MorePickingNotice.Failure(
                if (confirmed) MorePickingFailure.REFRESH else MorePickingFailure.UNKNOWN
            )
        )
    }
}
