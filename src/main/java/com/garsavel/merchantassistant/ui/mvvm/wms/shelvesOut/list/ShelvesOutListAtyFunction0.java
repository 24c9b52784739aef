/*
 * Function0 bound to a ShelvesOutListAty: kind 0 calls onNavigateBack with it and any other kind
 * calls onScanClick, returning that call's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list;

import kotlin.jvm.functions.Function0;

public final class ShelvesOutListAtyFunction0 implements Function0 {
    public final int kind;
    public final ShelvesOutListAty target;

    public ShelvesOutListAtyFunction0(ShelvesOutListAty target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ShelvesOutListAty.onNavigateBack(target);
            default:
                return ShelvesOutListScreenKt.onScanClick(target);
        }
    }
}
