/*
 * Adapts CookPrinter.printGroups to a Kotlin single-argument function. The detail list and master
 * record are captured at construction, and each invoke call supplies the Map that completes the
 * call.
 */
package com.garsavel.merchantassistant.module.function.print;

import com.garsavel.merchantassistant.db.bean.PosSalessMasterBean;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class CookDetailMapper implements Function1 {
    public final List details;
    public final PosSalessMasterBean masterBean;

    public CookDetailMapper(List details, PosSalessMasterBean masterBean) {
        this.details = details;
        this.masterBean = masterBean;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // The cast throws ClassCastException for a non-Map argument, while a null passes the cast
        // and goes on to printGroups.
        return CookPrinter.printGroups(this.details, this.masterBean, (Map) value);
    }
}
