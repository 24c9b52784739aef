/*
 * Receives label print outcomes through onNext, whose empty body ignores each one.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.utils

import com.garsavel.merchantassistant.util.DisposableObserver1

class PrintAllPieceBoxObserver: DisposableObserver1<WmsPrintUtil.LabelPrintOutcome>() {
    override fun onNext(outcome: WmsPrintUtil.LabelPrintOutcome) {
    }
}
