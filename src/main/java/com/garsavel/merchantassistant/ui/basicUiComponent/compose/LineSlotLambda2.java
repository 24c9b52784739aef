/*
 * Captures a line's width, height, color and modifier so that invoking it with a Composer and an
 * Integer flag draws either a horizontal line from LineKt or a vertical divider from the
 * delivery-task screen. The constructor used is the only thing that decides which, because both
 * constructors take the same types in different orders.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import androidx.compose.ui.Modifier;

import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskScreenKt;

public final class LineSlotLambda2 implements kotlin.jvm.functions.Function2 {
    // Selects the composable that invoke() delegates to.
    public final int kind;
    public final float width;
    public final float height;
    public final long color;
    public final Modifier modifier;
    public final int changed;
    public final int changed1;

    /**
     * A float-first argument order selects this overload and fixes kind 0, the horizontal line.
     */
    public LineSlotLambda2(float width, float height, long color, Modifier modifier, int changed, int changed1) {
        kind = 0;
        this.width = width;
        this.height = height;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * A modifier-first order fixes kind 1, and any kind other than 0 reaches the vertical divider.
     * Both targets still receive width, height, color and modifier in that order.
     */
    public LineSlotLambda2(Modifier modifier, long color, float width, float height, int changed, int changed1) {
        kind = 1;
        this.modifier = modifier;
        this.color = color;
        this.width = width;
        this.height = height;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (kind) {
            case 0:
                return LineKt.invokeHorizontalLine(width, height, color, modifier, changed, changed1, (androidx.compose.runtime.Composer) composer, (Integer) flags);
            default:
                return TodayDeliveryTaskScreenKt.invokeVerticalDivider(width, height, color, modifier, changed, changed1, (androidx.compose.runtime.Composer) composer, (Integer) flags);
        }
    }
}
