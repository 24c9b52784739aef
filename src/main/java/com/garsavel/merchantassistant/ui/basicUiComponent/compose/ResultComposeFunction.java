/*
 * Holds every argument of one of three composable screens so the Kotlin runtime can call it later
 * with just a composer and the changed-flag int. Each of the three constructors fixes the tag to
 * 0, 1 or 2 and fills a shared set of fields, and invoke casts those fields back to the types that
 * tag's target needs. Because the tag is final and set only by these constructors, the casts in
 * invoke always match what was stored.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.OrderToolState;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter.FreshPurchaseListItemFilterActivityKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter.FreshPurchaseResult;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.DeliveryTaskDetail;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskOnUpLoadScreenKt;

/**
 * Composable lambda (composer, changed flags) capturing the arguments of one of three
 * composables; the constructor used sets {@link #kind}.
 */
public final class ResultComposeFunction implements Function2 {

    public final int kind;
    /**
     * Typed as Object because it holds a String for tag 0, a FreshPurchaseResult for 1 and a
     * DeliveryTaskDetail for 2. secondary is a String for tag 0 and a Function1 otherwise, and
     * tertiary is an OrderToolState for tag 0 and a Function1 otherwise.
     */
    public final Object primary;
    public final Object secondary;
    public final Function0 slotA;
    public final Function0 slotB;
    public final Function1 handler;
    public final Object tertiary;
    public final Function0 slotC;
    /**
     * Passed unchanged to every target as the two ints placed just before the composer.
     */
    public final int widthDp;
    public final int heightDp;

    /** Order tool bar: two strings, three no-argument callbacks, a handler and the tool state. */
    public ResultComposeFunction(String primary, String secondary,
                          Function0 slotA, Function0 slotB, Function0 slotC,
                          Function1 handler, OrderToolState tertiary,
                          int widthDp, int heightDp) {
        this.kind = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.slotA = slotA;
        this.slotB = slotB;
        this.slotC = slotC;
        this.handler = handler;
        this.tertiary = tertiary;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /** Fresh purchase filter content for the given result. */
    public ResultComposeFunction(FreshPurchaseResult primary, Function0 slotA, Function0 slotB,
                          Function1 handler, Function1 secondary,
                          Function1 tertiary, Function0 slotC,
                          int widthDp, int heightDp) {
        this.kind = 1;
        this.primary = primary;
        this.slotA = slotA;
        this.slotB = slotB;
        this.handler = handler;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.slotC = slotC;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /** Delivery task upload content for the given task detail. */
    public ResultComposeFunction(Function0 slotA, DeliveryTaskDetail primary, Function1 handler,
                          Function0 slotB, Function0 slotC,
                          Function1 secondary, Function1 tertiary,
                          int widthDp, int heightDp) {
        this.kind = 2;
        this.slotA = slotA;
        this.primary = primary;
        this.handler = handler;
        this.slotB = slotB;
        this.slotC = slotC;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0:
                return OrderToolBarKt.drawOrderToolBar((String) this.primary, (String) this.secondary,
                        this.slotA, this.slotB, this.slotC, this.handler, (OrderToolState) this.tertiary,
                        this.widthDp, this.heightDp, (Composer) arg1, (int) arg2);
            case 1:
                return FreshPurchaseListItemFilterActivityKt.invokeContentView(
                        (FreshPurchaseResult) this.primary, this.slotA, this.slotB, this.handler,
                        (Function1) this.secondary, (Function1) this.tertiary, this.slotC,
                        this.widthDp, this.heightDp, (Composer) arg1, (int) arg2);
            // Only tag 2 can reach this branch, since no constructor sets any other value.
            default:
                return TodayDeliveryTaskOnUpLoadScreenKt.deliveryTaskUploadContent(
                        this.slotA, (DeliveryTaskDetail) this.primary, this.handler, this.slotB,
                        this.slotC, (Function1) this.secondary, (Function1) this.tertiary,
                        this.widthDp, this.heightDp, (Composer) arg1, (int) arg2);
        }
    }
}
