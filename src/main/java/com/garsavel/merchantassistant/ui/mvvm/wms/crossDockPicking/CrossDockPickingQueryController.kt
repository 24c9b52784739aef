/*
 * Tracks which scan query is current and turns a finished candidate lookup into a scan decision.
 * begin issues a token and makes it current, owns checks a token against it, and invalidate clears
 * it so that no earlier token matches. These three are synchronized on the instance. The two
 * selection methods read no state.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

internal class CrossDockPickingQueryController {
    private var generation = 0L
    private var current: CrossDockQueryToken? = null

    @Synchronized
    fun begin(key: String): CrossDockQueryToken {
        // The generation goes up on every call, so each token gets a new number even when the key
        // repeats.
        val token = CrossDockQueryToken(key, ++generation)
        current = token
        return token
    }

    @Synchronized
    fun invalidate() {
        current = null
    }

    @Synchronized
    fun owns(token: CrossDockQueryToken): Boolean = current == token

    fun selectOrder(
        candidates: List<CrossDockScanCandidate>,
        complete: Boolean
    ): CrossDockScanDecision = when {
        !complete -> CrossDockScanDecision.Incomplete
        // Any candidate focuses the first one, so the order of the list decides.
        candidates.firstOrNull() != null -> CrossDockScanDecision.FocusList(candidates.first())
        else -> CrossDockScanDecision.NoMatch
    }

    fun selectProduct(
        candidates: List<CrossDockScanCandidate>,
        complete: Boolean
    ): CrossDockScanDecision = when {
        !complete -> CrossDockScanDecision.Incomplete
        candidates.isEmpty() -> CrossDockScanDecision.NoMatch
        // If every candidate shares one sheetId, that sheet's detail opens directly. For example,
        // two candidates on sheet 7 give OpenDetail of the first one.
        candidates.map { it.sheetId }.toSet().size == 1 ->
            CrossDockScanDecision.OpenDetail(candidates.first())
        else -> {
            // Across several sheets, the first Picking candidate wins, then the first Waiting one,
            // and otherwise the first in the list.
            val preferred = candidates.firstOrNull {
                it.status == CrossDockPickingStatus.Picking
            } ?: candidates.firstOrNull {
                it.status == CrossDockPickingStatus.Waiting
            } ?: candidates.first()
            CrossDockScanDecision.FocusList(preferred)
        }
    }
}
