/*
 * Bridges RxJava completion and error signals to a PrinterUtils.PrinterCallBack. run handles
 * completion and accept handles a Throwable, each forwarding to a PrinterUtils static method with
 * the stored callback.
 */
package com.garsavel.merchantassistant.module.function.print;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class PrinterCallBackAdapter implements Action, Consumer {
    public final PrinterUtils.PrinterCallBack callBack;

    public PrinterCallBackAdapter(PrinterUtils.PrinterCallBack callBack) {
        this.callBack = callBack;
    }

    @Override // selectors.Action
    public final void run() {
        PrinterUtils.notifyComplete(this.callBack);
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        PrinterUtils.notifyError(this.callBack, (Throwable) value);
    }
}
