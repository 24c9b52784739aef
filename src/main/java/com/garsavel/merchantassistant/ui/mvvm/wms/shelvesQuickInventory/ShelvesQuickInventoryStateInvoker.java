/*
 * A Function0 that takes the place of three tab-selection lambdas. Each one passes the shared
 * callback and state fields to a helper in ShelvesQuickInventoryScreenKt.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory;

import androidx.compose.runtime.a1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShelvesQuickInventoryStateInvoker implements Function0 {
    // Selects which lambda body this instance runs.
    public final int kind;
    public final Function1 callback;
    public final a1_2 state;

    public ShelvesQuickInventoryStateInvoker(int kind, Function1 unaryFunction, a1_2 state) {
        this.kind = kind;
        this.callback = unaryFunction;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // kind 0 calls selectNoAuditedTab, kind 1 calls selectAuditedTab, and any other value
        // calls selectAllTab. An out-of-range kind such as 5 therefore ends up in selectAllTab.
        switch (this.kind) {
            case 0:
                return ShelvesQuickInventoryScreenKt.selectNoAuditedTab(this.callback, this.state);
            case 1:
                return ShelvesQuickInventoryScreenKt.selectAuditedTab(this.callback, this.state);
            default:
                return ShelvesQuickInventoryScreenKt.selectAllTab(this.callback, this.state);
        }
    }
}
