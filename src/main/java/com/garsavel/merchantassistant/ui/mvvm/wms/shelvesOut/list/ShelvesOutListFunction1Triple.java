/*
 * Function1 carrying two captured objects whose types depend on kind. Kind 0 passes a List and a
 * Function1 to businessListContent, kind 1 passes the view model and activity to onListItemClick
 * with a ListItem, and any other kind runs onKeyboardSearch. Every value is cast per kind, so a
 * mismatch throws ClassCastException.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list;

import androidx.compose.foundation.lazy.v;
import androidx.compose.foundation.text.z0_2;
import androidx.compose.ui.platform.m2_2;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShelvesOutListFunction1Triple implements Function1 {
    public final int kind;
    public final Object target;
    public final Object secondTarget;

    /**
     * Unlike the other classes here, this constructor takes kind first, so callers must pass it
     * before the two targets.
     */
    public ShelvesOutListFunction1Triple(int kind, Object target, Object secondTarget) {
        this.kind = kind;
        this.target = target;
        this.secondTarget = secondTarget;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                return BusinessSelectScreenKt.businessListContent((List) target, (Function1) secondTarget, (v) p0);
            case 1:
                return ShelvesOutListScreenKt.onListItemClick((ShelvesOutListViewModel) target, (ShelvesOutListAty) secondTarget,
                        (ShelvesOutData.ListItem) p0);
            default:
                return ShelvesOutListScreenKt.onKeyboardSearch((m2_2) target, (Function0) secondTarget, (z0_2) p0);
        }
    }
}
