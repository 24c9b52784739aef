package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty;

import androidx.compose.runtime.b1_2;

import functional.NoArgFunction;

/**
 * Holds two state objects for the detail screen. Kind 0 toggles, 1 confirms and any other value
 * dismisses. stateA is always passed before stateB.
 */
public final class PurchaseDetailStatePairLambda implements NoArgFunction {
    public final int kind;
    public final b1_2 stateA;
    public final b1_2 stateB;
    public PurchaseDetailStatePairLambda(b1_2 stateA, b1_2 stateB, int kind) {
        this.kind = kind;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return PurchaseGoodsPropertyDetailScreenKt.onStatesToggle(stateA,stateB);
            case 1: return PurchaseGoodsPropertyDetailScreenKt.onStatesConfirm(stateA,stateB);
            default: return PurchaseGoodsPropertyDetailScreenKt.onStatesDismiss(stateA,stateB);
        }
    }
}
