/*
 * Kotlin Function1 adapter for the delivery-area screen. Mode chooses among three click handlers
 * (back, edit, all) and a handler for the loaded area list, and invoke returns what the handler
 * returns.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DeliveryAreaInvoker implements Function1 {
    public final DeliveryAreaActivity activity;
    public final int mode;

    public DeliveryAreaInvoker(DeliveryAreaActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Modes 0 and 1 expect an ImageView, mode 2 a TextView, and any other value a List; a
        // mismatched argument fails the cast.
        switch (mode) {
            case 0:
                return DeliveryAreaActivity.onBackClick(activity, (ImageView) obj);
            case 1:
                return DeliveryAreaActivity.onEditClick(activity, (ImageView) obj);
            case 2:
                return DeliveryAreaActivity.onAllClick(activity, (TextView) obj);
            default:
                return DeliveryAreaActivity.onAreaListLoaded(activity, (List) obj);
        }
    }
}
