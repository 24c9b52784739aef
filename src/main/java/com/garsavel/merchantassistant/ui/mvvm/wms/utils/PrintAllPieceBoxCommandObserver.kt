/*
 * onNext has an empty body, so each label print outcome is received and ignored.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.utils

import com.garsavel.merchantassistant.util.DisposableObserver1

// 全部整件箱，箱码打印观察者
class PrintAllPieceBoxCommandObserver : DisposableObserver1<WmsPrintUtil.LabelPrintOutcome>() {
    override fun onNext(outcome: WmsPrintUtil.LabelPrintOutcome) {
    }
}
