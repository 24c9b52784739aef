/*
 * Builds pipe-delimited diagnostic lines that start with DWT24079_DIAG and passes each one to
 * AppLog.log. Callers make ids with newSessionId or newActionId. They can then pass those ids to
 * log or logIfSlow on every call. They can also register them once with beginPrintContext, so that
 * logWithPrintContext fills them in. The one print context is held in an AtomicReference. It stops
 * being returned once its age exceeds the TTL, and clearPrintContext removes it and writes a
 * closing print_context_end line with the elapsed time. Timings use SystemClock.elapsedRealtime,
 * so wall-clock changes do not skew durations.
 */
package com.garsavel.device.diag

import android.os.SystemClock
import logging.AppLog
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

object Dwt24079DiagLogger {
    private const val PREFIX = "DWT24079_DIAG"
    /**
     * Default maximum age of the print context used by currentPrintContext and, through it, by
     * logWithPrintContext.
     */
    private const val DEFAULT_CONTEXT_TTL_MS = 10_000L

    data class PrintContext(
        val sessionId: String,
        val actionId: String,
        val scene: String,
        val itemName: String?,
        val branchName: String?,
        val startMs: Long
    )

    /**
     * One counter shared by both id kinds, giving a suffix that separates ids created in the same
     * millisecond; only its last four digits are kept.
     */
    private val sequence = AtomicInteger(0)
    private val activePrintContext = AtomicReference<PrintContext?>(null)

    fun now(): Long = SystemClock.elapsedRealtime()

    /**
     * Clamped so that a startMs ahead of now() yields 0 instead of a negative cost.
     */
    fun durationMs(startMs: Long): Long {
        return (now() - startMs).coerceAtLeast(0L)
    }

    fun newSessionId(scene: String = "detail"): String {
        return buildId(kind = "sid", scene = scene)
    }

    fun newActionId(scene: String): String {
        return buildId(kind = "aid", scene = scene)
    }

    fun beginPrintContext(
        sessionId: String?,
        actionId: String?,
        scene: String,
        itemName: String? = null,
        branchName: String? = null
    ) {
        val safeSessionId = sessionId.orEmpty()
        val safeActionId = actionId.orEmpty()
        // Both ids must be non-blank; otherwise the call does nothing and any earlier context
        // stays active.
        if (safeSessionId.isBlank() || safeActionId.isBlank()) return

        // Replaces any existing context without logging an end line for it, unlike
        // clearPrintContext.
        activePrintContext.set(
            PrintContext(
                sessionId = safeSessionId,
                actionId = safeActionId,
                scene = scene,
                itemName = itemName,
                branchName = branchName,
                startMs = now()
            )
        )
    }

    fun currentPrintContext(maxAgeMs: Long = DEFAULT_CONTEXT_TTL_MS): PrintContext? {
        val context = activePrintContext.get() ?: return null
        // Example with the default TTL: a context started 10001 ms ago is expired and null is
        // returned, while one exactly 10000 ms old is still returned.
        if (durationMs(context.startMs) > maxAgeMs) {
            // compareAndSet clears only this exact context, so a newer one set by another thread
            // in between is kept; expiry writes no end line.
            activePrintContext.compareAndSet(context, null)
            return null
        }
        return context
    }

    fun clearPrintContext(reason: String? = null) {
        // getAndSet lets only one caller take the context, so concurrent clears write the end line
        // at most once; with no context nothing is logged.
        val context = activePrintContext.getAndSet(null) ?: return
        log(
            sessionId = context.sessionId,
            actionId = context.actionId,
            scene = context.scene,
            step = "print_context_end",
            itemName = context.itemName,
            branchName = context.branchName,
            result = "done",
            reason = reason,
            costMs = durationMs(context.startMs)
        )
    }

    fun logWithPrintContext(
        step: String,
        result: String? = null,
        reason: String? = null,
        costMs: Long? = null,
        extra: String? = null
    ) {
        // The line is dropped silently when there is no context or it has expired.
        val context = currentPrintContext() ?: return
        log(
            sessionId = context.sessionId,
            actionId = context.actionId,
            scene = context.scene,
            step = step,
            itemName = context.itemName,
            branchName = context.branchName,
            result = result,
            reason = reason,
            costMs = costMs,
            extra = extra
        )
    }

    fun logIfSlow(
        sessionId: String?,
        actionId: String?,
        scene: String,
        step: String,
        itemName: String? = null,
        branchName: String? = null,
        costMs: Long,
        thresholdMs: Long,
        extra: String? = null
    ) {
        // Logs once costMs reaches the threshold: a cost of 200 with a threshold of 200 logs, and
        // 199 does not.
        if (costMs < thresholdMs) return
        log(
            sessionId = sessionId,
            actionId = actionId,
            scene = scene,
            step = step,
            itemName = itemName,
            branchName = branchName,
            result = "slow",
            reason = "threshold=${thresholdMs}ms",
            costMs = costMs,
            extra = extra
        )
    }

    fun log(
        sessionId: String? = null,
        actionId: String? = null,
        scene: String,
        step: String,
        itemName: String? = null,
        branchName: String? = null,
        result: String? = null,
        reason: String? = null,
        costMs: Long? = null,
        extra: String? = null
    ) {
        val message = buildString {
            append(PREFIX)
            appendField("sid", sessionId)
            appendField("aid", actionId)
            appendField("scene", scene)
            appendField("step", step)
            appendField("item", itemName)
            appendField("branch", branchName)
            appendField("result", result)
            // Cost is appended without normalize and sits between result and reason, so field
            // order is fixed by this sequence of appends.
            if (costMs != null) append("|cost=").append(costMs).append("ms")
            appendField("reason", reason)
            appendField("extra", extra)
        }
        AppLog.log(message)
    }

    private fun StringBuilder.appendField(key: String, value: String?) {
        val safeValue = normalize(value)
        // A null, empty or whitespace-only value leaves out the whole key=value pair instead of
        // writing an empty field.
        if (safeValue.isEmpty()) return
        append("|").append(key).append("=").append(safeValue)
    }

    private fun buildId(kind: String, scene: String): String {
        // Example: a counter of 12345 gives the suffix 2345, while 7 gives 7, since the string is
        // truncated and not padded.
        val seq = sequence.incrementAndGet().toString().takeLast(4)
        return "${kind}_${normalize(scene)}_${System.currentTimeMillis()}_$seq"
    }

    private fun normalize(value: String?): String {
        val safeValue = value?.trim()
            ?.ifEmpty { null }
            ?: return ""
        // Pipes become slashes and line breaks become spaces, so each value stays inside one field
        // of one line; the result is then cut to 120 characters.
        return safeValue
            .replace('|', '/')
            .replace('\n', ' ')
            .replace('\r', ' ')
            .take(120)
    }
}
