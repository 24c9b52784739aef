package com.garsavel.merchantassistant.ui.mvvm.wms.utils;

import kotlin.jvm.functions.Function1;

/**
 * Adapts the four WmsPrintUtil print result and error callback pairs to Function1, each called
 * with the captured index and id.
 */
public final class PrintResultFunction implements Function1 {
    // Selects which WmsPrintUtil callback invoke() forwards to; even kinds take a Boolean, odd kinds a Throwable.
    public final int kind;

    public final long id;

    public final int index;

    /**
     * Parameter order is index, kind, id, unlike the field order; swapping index and kind still
     * compiles because both are int.
     */
    public PrintResultFunction(int index, int kind, long id) {
        this.kind = kind;
        this.index = index;
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return WmsPrintUtil.onFirstPrintResult(this.index, this.id, (Boolean) obj);
            case 1:
                return WmsPrintUtil.onFirstPrintError(this.index, this.id, (Throwable) obj);
            case 2:
                return WmsPrintUtil.onSecondPrintResult(this.index, this.id, (Boolean) obj);
            case 3:
                return WmsPrintUtil.onSecondPrintError(this.index, this.id, (Throwable) obj);
            case 4:
                return WmsPrintUtil.onThirdPrintResult(this.index, this.id, (Boolean) obj);
            case 5:
                return WmsPrintUtil.onThirdPrintError(this.index, this.id, (Throwable) obj);
            case 6:
                return WmsPrintUtil.onFourthPrintResult(this.index, this.id, (Boolean) obj);
            // Kind 7 and any value outside 0 to 6 land here, so the argument must then be a
            // Throwable.
            default:
                return WmsPrintUtil.onFourthPrintError(this.index, this.id, (Throwable) obj);
        }
    }
}
