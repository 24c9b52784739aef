/*
 * Allows only one submission at a time through the shared inFlight flag, with every method
 * synchronized. While a READY request has not been released by finishRequest or reset, prepare
 * returns BUSY. Completing with a pending total above zero and no confirmation returns
 * SHORTAGE_CONFIRMATION. Otherwise prepare marks the request in flight and returns the normalized
 * lines.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

import java.math.BigDecimal

internal class CrossDockPickingSubmitController {
    private var inFlight = false

    @Synchronized
    fun prepare(
        action: CrossDockSubmitAction,
        rows: List<CrossDockAllocationInput>,
        inventoryQty: BigDecimal,
        shortageConfirmed: Boolean = false,
    ): CrossDockSubmitCheck {
        if (inFlight) return CrossDockSubmitCheck(CrossDockSubmissionGate.BUSY, action)
        // Copies the rows so the submitted lines and the pending total come from the same
        // contents.
        val snapshot = rows.toList()
        val validRows = snapshot.map {
            CrossDockSubmitLine(
                detailId = it.detailId,
                qty = CrossDockPickingRules.normalizeQuantity(it.text),
            )
        }
        // Completing with quantities still pending needs an explicit shortage confirmation.
        if (action == CrossDockSubmitAction.COMPLETE &&
            CrossDockPickingRules.totals(snapshot).pending.signum() > 0 &&
            !shortageConfirmed
        ) {
            return CrossDockSubmitCheck(CrossDockSubmissionGate.SHORTAGE_CONFIRMATION, action)
        }
        inFlight = true
        return CrossDockSubmitCheck(
            gate = CrossDockSubmissionGate.READY,
            action = action,
            items = validRows,
        )
    }

    @Synchronized
    fun finishRequest() {
        inFlight = false
    }

    @Synchronized
    fun reset() {
        inFlight = false
    }
}
