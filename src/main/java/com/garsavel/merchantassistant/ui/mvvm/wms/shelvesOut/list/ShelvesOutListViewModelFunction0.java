/*
 * Function0 bound to a ShelvesOutListViewModel: kind 0 forwards to onDialogConfirm and any other
 * value to onDialogCancel, so one class serves both dialog buttons.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list;

import kotlin.jvm.functions.Function0;

public final class ShelvesOutListViewModelFunction0 implements Function0 {
    public final int kind;
    public final ShelvesOutListViewModel target;

    public ShelvesOutListViewModelFunction0(ShelvesOutListViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ShelvesOutListScreenKt.onDialogConfirm(target);
            default:
                return ShelvesOutListScreenKt.onDialogCancel(target);
        }
    }
}
