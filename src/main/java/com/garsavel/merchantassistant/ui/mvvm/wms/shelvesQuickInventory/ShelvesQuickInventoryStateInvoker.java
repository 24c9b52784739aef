package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory;

import androidx.compose.runtime.a1_2;

import functional.NoArgFunction;
import functional.UnaryFunction;

/**
 * kind 0 selects the not-audited tab, 1 the audited tab, and any other value the all tab. Every
 * branch passes the same callback and state.
 */
public final class ShelvesQuickInventoryStateInvoker implements NoArgFunction {
    // Selects which lambda body this instance runs.
    public final int kind;
    public final UnaryFunction callback;
    public final a1_2 state;

    public ShelvesQuickInventoryStateInvoker(int kind, UnaryFunction unaryFunction, a1_2 state) {
        this.kind = kind;
        this.callback = unaryFunction;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ShelvesQuickInventoryScreenKt.selectNoAuditedTab(this.callback, this.state);
            case 1:
                return ShelvesQuickInventoryScreenKt.selectAuditedTab(this.callback, this.state);
            // This fallback also catches any out-of-range kind.
            default:
                return ShelvesQuickInventoryScreenKt.selectAllTab(this.callback, this.state);
        }
    }
}
