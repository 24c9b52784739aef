/*
 * Disposable observer of label print outcomes; onNext is empty, so each outcome changes nothing.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.utils

import com.garsavel.merchantassistant.util.DisposableObserver1

//容器码打印的观察者
class PrintContainerCodeObserver: DisposableObserver1<WmsPrintUtil.LabelPrintOutcome>() {
    override fun onNext(outcome: WmsPrintUtil.LabelPrintOutcome) {
    }
}
