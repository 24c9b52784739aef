/*
 * Two-argument composable callback holding three ints and one function. Given a Composer and an
 * Integer, it passes them with the held values to the bill detail tab view, the shelves-out list
 * tab views or the shelves-out detail summary, chosen by switchIndex.
 */
package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list.ShelvesOutListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail.ShelvesOutDetailScreenKt;

import callbacks.CallbackHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class OCRBillDetailPairLambda implements Function2 {
    public final int switchIndex;
    public final int firstIndex;
    public final CallbackHolder callback;
    public final int thirdIndex;
    public final int secondIndex;


    /**
     * Positions do not match field names: (i, f, i2, i3, i4) stores firstIndex=i, thirdIndex=i2,
     * secondIndex=i3 and switchIndex=i4. The default branch casts the callback to Function0, so i4
     * should be 0 or 1 unless f also implements Function0.
     */
    public OCRBillDetailPairLambda(int i, Function1 unaryFunction, int i2, int i3, int i4) {
        switchIndex = i4;
        this.firstIndex = i;
        this.callback = unaryFunction;
        this.thirdIndex = i2;
        this.secondIndex = i3;
    }

    /**
     * Always selects branch 2, whose cast expects a Function0. (1, 2, 3, g) later calls
     * showSummary(1, 2, g, 3, ...).
     */
    public OCRBillDetailPairLambda(int i, int i2, int i3, Function0 noArgFunction) {
        switchIndex = 2;
        this.firstIndex = i;
        this.thirdIndex = i2;
        this.callback = noArgFunction;
        this.secondIndex = i3;
    }


    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object param1, Object param2) {
        // param1 must be a Composer and param2 a non-null Integer. Cases 0 and 1 pass firstIndex,
        // callback, thirdIndex and secondIndex in that order.
        switch (switchIndex) {
            case 0:
                return OCRBillDetailScreenKt.rerunOCRBillDetailTabView(this.firstIndex, (Function1) this.callback, this.thirdIndex, this.secondIndex, (Composer) param1, ((Integer) param2).intValue());
            case 1:
                return ShelvesOutListScreenKt.recomposeTabViews(this.firstIndex, (Function1) this.callback, this.thirdIndex, this.secondIndex, (Composer) param1, ((Integer) param2).intValue());
            default:
                return ShelvesOutDetailScreenKt.showSummary(this.firstIndex, this.thirdIndex, (Function0) this.callback, this.secondIndex, (Composer) param1, ((Integer) param2).intValue());
        }
    }
}
