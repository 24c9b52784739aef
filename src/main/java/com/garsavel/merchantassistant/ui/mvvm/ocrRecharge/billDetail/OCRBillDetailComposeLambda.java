package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail;

import androidx.compose.foundation.layout.p_2;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.basicUiComponent.compose.SwipeItemKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query.ShelfInventoryQueryScreenKt;

import callbacks.CallbackHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

/**
 * Three-argument content callback. Branches 0 and 1 render tabs from a Function1, and branch 2
 * renders swipe item content.
 */
public final class OCRBillDetailComposeLambda implements Function3 {
    public final int switchIndex;
    public final int index;
    public final CallbackHolder callback;


    /**
     * Argument order differs from field order: the first int is the index and the second selects
     * the branch. Use this constructor for branch 0 or 1, whose casts expect a Function1.
     */
    public OCRBillDetailComposeLambda(int i2, int i3, Function1 unaryFunction) {
        switchIndex = i3;
        this.index = i2;
        this.callback = unaryFunction;
    }

    /**
     * Always selects branch 2, which casts the callback back to Function2.
     */
    public OCRBillDetailComposeLambda(int i, Function2 composableLambdaN) {
        switchIndex = 2;
        callback = composableLambdaN;
        index = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object param1, Object param2, Object param3) {
        // param2 must be a Composer and param3 a non-null Integer. Branches 0 and 1 take param1 as
        // RowScope and the default branch takes it as p_2.
        switch (switchIndex) {
            case 0:
                return OCRBillDetailScreenKt.renderTabContent(this.index, (Function1) this.callback, (RowScope) param1, (Composer) param2, ((Integer) param3).intValue());
            case 1:
                return ShelfInventoryQueryScreenKt.tabsContent(this.index, (Function1) this.callback, (RowScope) param1, (Composer) param2, ((Integer) param3).intValue());
            default:
                return SwipeItemKt.invokeItemContent((Function2) callback, index, (p_2) param1, (Composer) param2, ((Integer) param3).intValue());
        }
    }
}
