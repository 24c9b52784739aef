/*
 * Four scan outcomes: OpenDetail and FocusList carry the matched candidate, while Incomplete and
 * NoMatch carry no data.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

internal sealed interface CrossDockScanDecision {
    data class OpenDetail(val candidate: CrossDockScanCandidate) : CrossDockScanDecision
    data class FocusList(val candidate: CrossDockScanCandidate) : CrossDockScanDecision
    data object Incomplete : CrossDockScanDecision
    data object NoMatch : CrossDockScanDecision
}
