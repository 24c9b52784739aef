/*
 * Takes each label print outcome in onNext and ignores it, since the body is empty.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.utils

import com.garsavel.merchantassistant.util.DisposableObserver1

//指定整件数量打印的观察者
class PrintSpecifiedPieceBoxObserver :DisposableObserver1<WmsPrintUtil.LabelPrintOutcome>() {
    override fun onNext(outcome: WmsPrintUtil.LabelPrintOutcome) {
    }
}
