/*
 * An RxJava Function that hands a fixed byte array and flag to one of two PrinterUtils write
 * methods, chosen by the type set at construction.
 */
package com.garsavel.merchantassistant.module.function.print;

import io.reactivex.functions.Function;

public final class PrinterByteFunction implements Function {
    public final int type;
    public final boolean flag;
    public final byte[] bytes;

    public PrinterByteFunction(int type, byte[] bytes, boolean flag) {
        this.type = type;
        this.flag = flag;
        this.bytes = bytes;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        // Type 0 casts the input to Boolean for writeBytesIfReady, and any other type casts it to
        // Long for writeBytesOnTick.
        switch (this.type) {
            case 0:
                return PrinterUtils.writeBytesIfReady(this.flag, this.bytes, (Boolean) value);
            default:
                return PrinterUtils.writeBytesOnTick(this.flag, this.bytes, (Long) value);
        }
    }
}
