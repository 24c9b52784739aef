/*
 * Adapts a Kotlin one-argument callback that receives a Boolean into a call that unmarks or marks
 * a DetailBean on the delivery-in detail screen.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.response.DetailBean;
import kotlin.jvm.functions.Function1;

public final class DeliveryInBooleanFunction implements Function1 {
    public final DeliveryInDetailActivity activity;
    public final DetailBean bean;
    public final int kind;

    public DeliveryInBooleanFunction(DeliveryInDetailActivity activity, DetailBean bean, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public Object invoke(Object param) {
        // Kind 0 unmarks and every other kind marks. Both branches cast the argument to Boolean,
        // so a non-Boolean value throws ClassCastException.
        switch (kind) {
            case 0:
                return DeliveryInDetailActivity.setUnmarked(this.activity, this.bean, (Boolean) param);
            default:
                return DeliveryInDetailActivity.setMarked(this.activity, this.bean, (Boolean) param);
        }
    }
}
