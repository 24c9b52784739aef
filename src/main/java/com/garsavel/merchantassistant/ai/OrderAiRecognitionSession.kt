/*
 * Decides when an AI recognition request for a weighed order may be sent, and whether each
 * asynchronous outcome still counts. Every public entry point is synchronized on the session.
 * Callbacks must pass back the generation and request id they were given at dispatch, so outcomes
 * for a cleared or replaced request are ignored. Condition setters, pause counters and weight
 * updates recompute eligibility: losing it invalidates the waiting request, and being eligible
 * lets an automatic request go out. A result is first accepted, then completed, and failed
 * automatic requests are retried through the scheduler with growing delays until the attempt limit
 * locks the current weight.
 */
package com.garsavel.merchantassistant.ai

import java.util.EnumMap

class OrderAiRecognitionSession(
    private val dispatcher: OrderAiRequestDispatcher,
    private val retryScheduler: OrderAiRetryScheduler,
) {
    enum class RequestStage {
        WAITING_RESULT,
        RESULT_ACCEPTED,
    }

    /**
     * Snapshot of one dispatched request; weightVersion records the weight it was sent for, and
     * invalidated marks a waiting request whose conditions lapsed, so acceptResult will reject its
     * result.
     */
    data class ActiveRequest(
        val request: OrderAiRecognitionRequest,
        val weightVersion: Long,
        var stage: RequestStage = RequestStage.WAITING_RESULT,
        var invalidated: Boolean = false,
    )

    /**
     * Identifies one scheduled automatic retry; it is discarded once generation or weightVersion
     * moves on, and ready is set only when its delay has elapsed.
     */
    data class AutoRetryTicket(
        val generation: Long,
        val weightVersion: Long,
        val nextAttempt: Int,
        var ready: Boolean = false,
    )

    /**
     * Bumped by both start and stop, and stamped into requests and retry tickets so outcomes from
     * an earlier run cannot match.
     */
    private var generation = 0L
    private var nextRequestId = 0L
    /**
     * Incremented on every weight change or clear, so a result computed for an older reading is
     * rejected.
     */
    private var weightVersion = 0L
    private var active = false
    private var foreground = false
    private var ready = false
    private var permanentlyInputAllowed = false
    private var temporarilyInputAllowed = false
    private var hasWeight = false
    private var weightKg = 0.0
    private var weightStable = false
    private var activeRequest: ActiveRequest? = null
    /**
     * Set when a manual request arrives while an automatic one is still waiting; it is sent as
     * soon as that request ends.
     */
    private var pendingManual = false
    private var recovering = false
    private var recoveryManualPending = false
    /**
     * Counted per reason so nested pause/resume pairs balance; a reason is removed at zero, so an
     * empty map means nothing is paused.
     */
    private val pauseCounts = EnumMap<OrderAiPauseReason, Int>(OrderAiPauseReason::class.java)
    private var autoEnabled = true
    /**
     * Cleared once an automatic result has been used or retries are exhausted for a weight, and
     * set again when a different weight is read.
     */
    private var autoArmed = true
    private var consumedAutoWeightKg: Double? = null
    /**
     * Automatic dispatches made for the current weight; it selects the retry delay and is reset
     * whenever the weight changes.
     */
    private var autoAttempt = 0
    private var pendingAutoRetry: AutoRetryTicket? = null

    // Without a scheduler, automatic retries are never scheduled.
    constructor(dispatcher: OrderAiRequestDispatcher) :
        this(dispatcher, OrderAiRetryScheduler { _, _ -> false })

    @Synchronized
    fun start(): Long {
        // The display and input conditions are kept across start and stop; only the request, pause
        // and auto state is reset, and an automatic request may be sent immediately.
        generation += 1L
        active = true
        activeRequest = null
        pendingManual = false
        recovering = false
        recoveryManualPending = false
        pauseCounts.clear()
        autoArmed = true
        consumedAutoWeightKg = null
        autoAttempt = 0
        pendingAutoRetry = null
        pumpAutoIfEligible()
        return generation
    }

    @Synchronized
    fun stop(): Long {
        // No pump here: active becomes false, so nothing can be dispatched until start is called
        // again.
        generation += 1L
        active = false
        activeRequest = null
        pendingManual = false
        recovering = false
        recoveryManualPending = false
        pauseCounts.clear()
        autoArmed = true
        consumedAutoWeightKg = null
        autoAttempt = 0
        pendingAutoRetry = null
        return generation
    }

    @Synchronized
    fun pause(reason: OrderAiPauseReason) {
        // Eligibility is read before the change so finishConditionUpdateLocked can detect a
        // transition from eligible to ineligible.
        val wasEligible = isConditionEligibleLocked()
        pauseCounts[reason] = (pauseCounts[reason] ?: 0) + 1
        finishConditionUpdateLocked(wasEligible)
    }

    @Synchronized
    fun resume(reason: OrderAiPauseReason) {
        val wasEligible = isConditionEligibleLocked()
        // A resume without a matching pause gives a count of zero or less and just removes the
        // entry, so it cannot go negative.
        val nextCount = (pauseCounts[reason] ?: 0) - 1
        if (nextCount <= 0) {
            pauseCounts.remove(reason)
        } else {
            pauseCounts[reason] = nextCount
        }
        finishConditionUpdateLocked(wasEligible)
    }

    @Synchronized
    fun requestManual(): Boolean {
        // Returns true when a manual request is sent or queued behind a waiting automatic one, and
        // false when a result is already accepted or a manual request is in flight.
        if (!isConditionEligibleLocked()) return false
        val current = activeRequest
        if (current == null) {
            return dispatchRequestLocked(type = OrderAiRequestType.MANUAL)
        }
        if (
            current.stage == RequestStage.WAITING_RESULT &&
            current.request.type == OrderAiRequestType.AUTO
        ) {
            pendingManual = true
            return true
        }
        return false
    }

    @Synchronized
    fun completeAcceptedResult(generation: Long, requestId: Long, inputConsumed: Boolean): Boolean {
        // Only a request that acceptResult moved to RESULT_ACCEPTED can be completed; the
        // inputConsumed argument does not affect the outcome.
        val current = matchingRequestLocked(generation, requestId) ?: return false
        if (current.stage != RequestStage.RESULT_ACCEPTED) return false
        activeRequest = null
        if (current.request.type == OrderAiRequestType.AUTO) {
            // Locking the weight keeps the same reading from triggering another automatic
            // recognition.
            lockAutoWeightLocked(current.request)
        }
        dispatchPendingManualOrPumpAutoLocked()
        return true
    }

    @Synchronized
    fun acceptResult(generation: Long, requestId: Long): Boolean {
        val current = matchingRequestLocked(generation, requestId) ?: return false
        if (current.stage != RequestStage.WAITING_RESULT) return false
        // A result counts only if the request was not invalidated, the session is still eligible
        // and the weight has not changed since dispatch; otherwise the request and any queued
        // manual are dropped.
        if (!current.invalidated && isConditionEligibleLocked() && current.weightVersion == weightVersion) {
            current.stage = RequestStage.RESULT_ACCEPTED
            return true
        }
        activeRequest = null
        pendingManual = false
        pumpAutoIfEligible()
        return false
    }

    @Synchronized
    fun failRequest(generation: Long, requestId: Long): Boolean {
        // Behaves exactly like timeout: the request is cleared, an automatic retry may be
        // scheduled, then a queued manual or automatic request is tried.
        val current = matchingRequestLocked(generation, requestId) ?: return false
        if (current.stage != RequestStage.WAITING_RESULT) return false
        activeRequest = null
        scheduleAutoRetryLocked(current)
        dispatchPendingManualOrPumpAutoLocked()
        return true
    }

    @Synchronized
    fun timeout(generation: Long, requestId: Long): Boolean {
        val current = matchingRequestLocked(generation, requestId) ?: return false
        if (current.stage != RequestStage.WAITING_RESULT) return false
        activeRequest = null
        scheduleAutoRetryLocked(current)
        dispatchPendingManualOrPumpAutoLocked()
        return true
    }

    @Synchronized
    fun beginSdkRecovery(generation: Long, requestId: Long): Boolean {
        val current = matchingRequestLocked(generation, requestId) ?: return false
        if (current.stage != RequestStage.WAITING_RESULT) return false
        recoveryManualPending = pendingManual && isConditionEligibleLocked()
        pendingManual = false
        activeRequest = null
        recovering = true
        scheduleAutoRetryLocked(current)
        return true
    }

    @Synchronized
    fun finishSdkRecovery(): Boolean {
        // A remembered manual request takes priority; if it cannot be sent, an automatic request
        // is tried instead.
        if (!recovering) return false
        recovering = false
        if (recoveryManualPending) {
            recoveryManualPending = false
            if (isConditionEligibleLocked() && dispatchRequestLocked(OrderAiRequestType.MANUAL)) {
                return true
            }
        }
        return pumpAutoIfEligible()
    }

    @Synchronized
    fun cancelCurrentRequest(): Boolean {
        // Schedules no retry and dispatches nothing; the next request goes out on a later
        // condition update or manual call.
        if (activeRequest == null) return false
        activeRequest = null
        pendingManual = false
        recoveryManualPending = false
        return true
    }

    @Synchronized
    fun updateWeight(weightKg: Double, stable: Boolean) {
        val wasEligible = isConditionEligibleLocked()
        // NaN and infinite readings count as no weight. compareTo gives a total order, so 0.0 and
        // -0.0 are treated as different weights.
        val nextHasWeight = weightKg.isFinite()
        val changed = !hasWeight || !nextHasWeight || this.weightKg.compareTo(weightKg) != 0
        // A weight other than the one already recognized automatically re-arms auto recognition.
        val consumed = consumedAutoWeightKg
        // Example: with 1.25 kg already consumed, a reading of 1.30 re-arms auto, while 1.25 again
        // keeps it disarmed.
        if (nextHasWeight && !autoArmed && consumed != null && consumed.compareTo(weightKg) != 0) {
            autoArmed = true
            consumedAutoWeightKg = null
        }
        if (changed) {
            // The version bump makes acceptResult reject any result computed for the old weight,
            // and the retry state restarts for the new one.
            weightVersion += 1L
            pendingManual = false
            recoveryManualPending = false
            pendingAutoRetry = null
            autoAttempt = 0
            val current = activeRequest
            if (current != null && current.stage == RequestStage.WAITING_RESULT) {
                current.invalidated = true
            }
        }
        hasWeight = nextHasWeight
        this.weightKg = if (nextHasWeight) weightKg else 0.0
        weightStable = stable && nextHasWeight
        finishConditionUpdateLocked(wasEligible)
    }

    @Synchronized
    fun clearWeight() {
        val wasEligible = isConditionEligibleLocked()
        // The version moves only when a weight was present, so repeated clears do not invalidate
        // anything further.
        if (hasWeight) weightVersion += 1L
        hasWeight = false
        weightKg = 0.0
        weightStable = false
        pendingManual = false
        recoveryManualPending = false
        pendingAutoRetry = null
        autoAttempt = 0
        val current = activeRequest
        if (current != null && current.stage == RequestStage.WAITING_RESULT) {
            current.invalidated = true
        }
        finishConditionUpdateLocked(wasEligible)
    }

    @Synchronized fun setForeground(value: Boolean) = updateGeneralConditionLocked { this.foreground = value }
    @Synchronized fun setReady(value: Boolean) = updateGeneralConditionLocked { this.ready = value }
    @Synchronized fun setPermanentlyInputAllowed(value: Boolean) = updateGeneralConditionLocked { permanentlyInputAllowed = value }
    @Synchronized fun setTemporarilyInputAllowed(value: Boolean) = updateGeneralConditionLocked { temporarilyInputAllowed = value }

    @Synchronized
    fun setAutoEnabled(value: Boolean) {
        val wasEligible = isConditionEligibleLocked()
        autoEnabled = value
        // Disabling auto invalidates only a waiting automatic request; a manual request in flight
        // can still have its result accepted.
        if (!value) {
            pendingManual = false
            pendingAutoRetry = null
            autoAttempt = 0
            val current = activeRequest
            if (current != null && current.stage == RequestStage.WAITING_RESULT && current.request.type == OrderAiRequestType.AUTO) {
                current.invalidated = true
            }
        }
        finishConditionUpdateLocked(wasEligible)
    }

    @Synchronized fun isRunningConditionMet(): Boolean = isConditionEligibleLocked()
    @Synchronized fun isAutoArmed(): Boolean = autoArmed
    @Synchronized fun hasPendingManual(): Boolean = pendingManual
    @Synchronized fun pauseCount(reason: OrderAiPauseReason): Int = pauseCounts[reason] ?: 0
    @Synchronized fun currentGeneration(): Long = generation
    @Synchronized fun currentRequest(): OrderAiRecognitionRequest? = activeRequest?.request
    @Synchronized
    fun isAcceptedRequest(generation: Long, requestId: Long): Boolean =
        matchingRequestLocked(generation, requestId)?.stage == RequestStage.RESULT_ACCEPTED

    private fun updateGeneralConditionLocked(update: () -> Unit) {
        val tracking = isConditionEligibleLocked()
        update()
        finishConditionUpdateLocked(tracking)
    }

    /**
     * Only a change from eligible to ineligible invalidates work; staying eligible still pumps, so
     * a new weight can start an automatic request.
     */
    private fun finishConditionUpdateLocked(wasEligible: Boolean) {
        val eligible = isConditionEligibleLocked()
        if (wasEligible && !eligible) {
            pendingManual = false
            activeRequest?.takeIf { it.stage == RequestStage.WAITING_RESULT }?.invalidated = true
        }
        if (eligible) pumpAutoIfEligible()
    }

    private fun pumpAutoIfEligible(): Boolean {
        if (
            !isConditionEligibleLocked() ||
            !autoEnabled ||
            !autoArmed ||
            activeRequest != null
        ) return false
        // A pending retry blocks a fresh automatic dispatch until its delay elapses; a stale
        // ticket is dropped and this call sends nothing.
        val retry = pendingAutoRetry
        if (retry != null) {
            if (retry.generation != generation || retry.weightVersion != weightVersion) {
                pendingAutoRetry = null
                return false
            }
            if (!retry.ready) return false
            pendingAutoRetry = null
        }
        return dispatchRequestLocked(OrderAiRequestType.AUTO)
    }

    private fun dispatchPendingManualOrPumpAutoLocked() {
        // The queued manual request is cleared before the attempt, so it is tried only once.
        if (pendingManual) {
            pendingManual = false
            if (
                isConditionEligibleLocked() &&
                dispatchRequestLocked(OrderAiRequestType.MANUAL)
            ) return
        }
        pumpAutoIfEligible()
    }

    private fun dispatchRequestLocked(type: OrderAiRequestType): Boolean {
        if (!isConditionEligibleLocked()) return false
        if (activeRequest != null) return false
        if (type == OrderAiRequestType.AUTO && (!autoEnabled || !autoArmed)) return false
        nextRequestId += 1L
        val request = OrderAiRecognitionRequest(
            generation = generation,
            requestId = nextRequestId,
            type = type,
            weightKg = weightKg,
        )
        val current = ActiveRequest(request = request, weightVersion = weightVersion)
        // The request is registered before the dispatcher runs, so a callback made during dispatch
        // on the same thread can find it through the reentrant lock.
        activeRequest = current
        if (type == OrderAiRequestType.AUTO) autoAttempt += 1
        // A thrown exception counts as a failed dispatch.
        val dispatched = runCatching { dispatcher.dispatch(request) }.getOrDefault(false)
        // The identity check skips cleanup when a callback during dispatch has already cleared or
        // replaced the request.
        if (!dispatched && activeRequest?.request == request) {
            activeRequest = null
            scheduleAutoRetryLocked(current)
        }
        return dispatched
    }

    private fun matchingRequestLocked(generation: Long, requestId: Long): ActiveRequest? {
        val current = activeRequest ?: return null
        return current.takeIf {
            it.request.generation == generation && it.request.requestId == requestId
        }
    }

    private fun scheduleAutoRetryLocked(failed: ActiveRequest) {
        // Retries apply only to automatic requests for the current weight and generation while
        // auto is still armed and the attempt count has not been reset.
        if (
            failed.request.type != OrderAiRequestType.AUTO ||
            failed.weightVersion != weightVersion ||
            failed.request.generation != generation ||
            !autoArmed ||
            autoAttempt <= 0
        ) return
        // Example: the first automatic failure gives autoAttempt 1, so the retry waits 500 ms; the
        // second waits 1000 ms; the third reaches the limit and locks the weight.
        if (autoAttempt >= MAX_AUTO_ATTEMPTS) {
            lockAutoWeightLocked(failed.request)
            return
        }
        val nextAttempt = autoAttempt + 1
        // The delay grows with the number of automatic attempts already made.
        val delay = AUTO_RETRY_DELAYS_MS[autoAttempt - 1]
        val ticket = AutoRetryTicket(generation, weightVersion, nextAttempt)
        pendingAutoRetry = ticket
        val scheduled = runCatching {
            retryScheduler.schedule(delay) { onAutoRetryDue(ticket) }
        }.getOrDefault(false)
        // If the scheduler refuses or throws, the weight is locked instead of leaving a ticket
        // that would never become ready.
        if (!scheduled && pendingAutoRetry === ticket) {
            pendingAutoRetry = null
            lockAutoWeightLocked(failed.request)
        }
    }

    private fun onAutoRetryDue(ticket: AutoRetryTicket) {
        synchronized(this) {
            // Identity comparison ignores tickets that were replaced or cleared after they were
            // scheduled.
            if (pendingAutoRetry !== ticket) return
            if (ticket.generation != generation || ticket.weightVersion != weightVersion || !active || !autoArmed) {
                pendingAutoRetry = null
                return
            }
            // When conditions do not hold, the ticket stays ready and is sent by a later pump.
            ticket.ready = true
            pumpAutoIfEligible()
        }
    }

    private fun lockAutoWeightLocked(request: OrderAiRecognitionRequest) {
        autoArmed = false
        consumedAutoWeightKg = request.weightKg
        pendingAutoRetry = null
    }

    /**
     * Requires a positive, stable, finite weight, all input and display flags set, no pause, an
     * active session and no recovery.
     */
    private fun isConditionEligibleLocked(): Boolean =
        active && !recovering && foreground && ready && permanentlyInputAllowed &&
            temporarilyInputAllowed && pauseCounts.isEmpty() && hasWeight && weightStable && weightKg > 0.0

    private companion object {
        const val MAX_AUTO_ATTEMPTS = 3
        /**
         * Holds one delay fewer than MAX_AUTO_ATTEMPTS, so the index autoAttempt - 1 stays in
         * range because a retry is scheduled only while autoAttempt is below the limit.
         */
        val AUTO_RETRY_DELAYS_MS = longArrayOf(500L, 1000L)
    }
}
