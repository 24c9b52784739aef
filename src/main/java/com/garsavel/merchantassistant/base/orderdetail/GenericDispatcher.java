/*
 * Result callback whose two untyped fields are cast only when a result arrives. Each cast matches
 * the parameter types of the handler the selector picks, so one class can carry different captured
 * values for five handlers in the order detail, shelves-out and activity extension code.
 */
package com.garsavel.merchantassistant.base.orderdetail;

import android.content.Intent;
import android.os.Bundle;

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.ext.BaseOrderDetailAtyExtKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutDoneActivity;
import com.garsavel.merchantassistant.util.ActivityResultCallback;
import com.garsavel.merchantassistant.util.CallbackOnNothing;
import com.garsavel.merchantassistant.util.ktExpand.ActivityExtKt;

public final class GenericDispatcher implements ActivityResultCallback {
    public final int selector;
    /**
     * first and second have no fixed type. If a selector is paired with values of the wrong types,
     * the ClassCastException happens only when onActivityResult runs, not at construction.
     */
    public final Object first;
    public final Object second;

    public GenericDispatcher(int selector, Object first, Object second) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override // com.garsavel.merchantassistant.util.ActivityResultCallback
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Two different BaseOrderDetailAty types appear here: selectors 0 and 1 use the one in
        // this package, while the default case casts first to the one under ui.mvvm.
        switch (this.selector) {
            case 0:
                BaseOrderDetailAty.handleOriginalResult((Bundle) this.first, (BaseOrderDetailAty.OnActivityResultListener) this.second, i, i2, intent);
                return;
            case 1:
                BaseOrderDetailAty.handleRemarkResult((BaseOrderDetailAty) this.first, (BaseOrderDetailAty.OnRemarkListener) this.second, i, i2, intent);
                return;
            case 2:
                ShelvesOutDoneActivity.Companion.dispatchActivityResult((kotlin.jvm.functions.Function1) this.first, (kotlin.jvm.functions.Function0) this.second, i, i2, intent);
                return;
            case 3:
                ActivityExtKt.onSingleSelectedNothingResult((String) this.first, (CallbackOnNothing) this.second, i, i2, intent);
                return;
            default:
                BaseOrderDetailAtyExtKt.onShopCartActivityResult((com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.BaseOrderDetailAty) this.first, (kotlin.jvm.functions.Function1) this.second, i, i2, intent);
                return;
        }
    }
}
