package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail;

import androidx.compose.foundation.layout.p_2;
import androidx.compose.foundation.layout.v0_2;
import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.basicUiComponent.compose.SwipeItemKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query.ShelfInventoryQueryScreenKt;

import callbacks.CallbackHolder;
import functional.UnaryFunction;
import functional.ThreeArgFunction;
import functional.ComposableCallback;

/**
 * Three-argument content callback. Branches 0 and 1 render tabs from a UnaryFunction, and branch 2
 * renders swipe item content.
 */
public final class OCRBillDetailComposeLambda implements ThreeArgFunction {
    public final int switchIndex;
    public final int index;
    public final CallbackHolder callback;


    /**
     * Argument order differs from field order: the first int is the index and the second selects
     * the branch. Use this constructor for branch 0 or 1, whose casts expect a UnaryFunction.
     */
    public OCRBillDetailComposeLambda(int i2, int i3, UnaryFunction unaryFunction) {
        switchIndex = i3;
        this.index = i2;
        this.callback = unaryFunction;
    }

    /**
     * Always selects branch 2, which casts the callback back to ComposableCallback.
     */
    public OCRBillDetailComposeLambda(int i, ComposableCallback composableLambdaN) {
        switchIndex = 2;
        callback = composableLambdaN;
        index = i;
    }

    @Override // functional.ThreeArgFunction
    public final Object invoke(Object param1, Object param2, Object param3) {
        // param2 must be a Composer and param3 a non-null Integer. Branches 0 and 1 take param1 as
        // v0_2 and the default branch takes it as p_2.
        switch (switchIndex) {
            case 0:
                return OCRBillDetailScreenKt.renderTabContent(this.index, (UnaryFunction) this.callback, (v0_2) param1, (Composer) param2, ((Integer) param3).intValue());
            case 1:
                return ShelfInventoryQueryScreenKt.tabsContent(this.index, (UnaryFunction) this.callback, (v0_2) param1, (Composer) param2, ((Integer) param3).intValue());
            default:
                return SwipeItemKt.invokeItemContent((ComposableCallback) callback, index, (p_2) param1, (Composer) param2, ((Integer) param3).intValue());
        }
    }
}
