/*
 * Packs three CookPrinter steps into one Kotlin function class. The int given at construction
 * chooses which step invoke runs and how its argument is cast.
 */
package com.garsavel.merchantassistant.module.function.print;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CookPrintMapper implements Function1 {
    public final int type;

    public CookPrintMapper(int type) {
        this.type = type;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // 0 checks a List with isNotEmpty, 1 groups a List with groupByPrintName, and any other
        // value treats the argument as a Throwable for handlePrintError.
        switch (this.type) {
            case 0:
                return CookPrinter.isNotEmpty((List) value);
            case 1:
                return CookPrinter.groupByPrintName((List) value);
            default:
                return CookPrinter.handlePrintError((Throwable) value);
        }
    }
}
