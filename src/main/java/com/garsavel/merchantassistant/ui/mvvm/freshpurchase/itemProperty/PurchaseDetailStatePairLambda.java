/*
 * Turns a pair of MutableState holders into a no-argument callback. It passes both, in stateA,
 * stateB order, to one of three detail-screen handlers chosen by kind: toggle for 0, confirm for 1
 * and dismiss otherwise.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class PurchaseDetailStatePairLambda implements Function0 {
    public final int kind;
    public final MutableState stateA;
    public final MutableState stateB;
    /**
     * The states are stored as given, so swapping the arguments swaps which one each handler
     * receives first.
     */
    public PurchaseDetailStatePairLambda(MutableState stateA, MutableState stateB, int kind) {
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
