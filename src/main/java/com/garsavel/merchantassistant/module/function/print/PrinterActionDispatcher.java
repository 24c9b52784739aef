/*
 * Gathers several PrinterUtils callbacks into one RxJava Function and Consumer; the int given at
 * construction chooses only the Consumer target.
 */
package com.garsavel.merchantassistant.module.function.print;

import com.garsavel.merchantassistant.module.function.print.connect.PrinterCommand;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class PrinterActionDispatcher implements Consumer, Function {
    public final int type;

    public PrinterActionDispatcher(int type) {
        this.type = type;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        // type is ignored here, so every instance maps a PrinterCommand through
        // PrinterUtils.mapCommand.
        return PrinterUtils.mapCommand((PrinterCommand) value);
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        // 0 routes a Throwable to PrinterUtils$19.acceptError, 1 routes a String to acceptMessage,
        // and any other value routes a Boolean to acceptResult. A value of the wrong kind fails
        // the cast.
        switch (this.type) {
            case 0:
                PrinterUtils$19.acceptError((Throwable) value);
                return;
            case 1:
                PrinterUtils.acceptMessage((String) value);
                return;
            default:
                PrinterUtils.acceptResult((Boolean) value);
                return;
        }
    }
}
