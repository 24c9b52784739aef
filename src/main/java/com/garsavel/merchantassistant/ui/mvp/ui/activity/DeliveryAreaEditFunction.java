/*
 * Single-argument function that routes seven kinds of input for the delivery-area editor to static
 * handlers on the captured DeliveryAreaEditActivity: a string, an image button, a text view, a
 * Boolean and three lists. The index picked at construction decides both the handler and the type
 * the argument is cast to, and the handler's return value becomes the function's.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.ImageButton;
import android.widget.TextView;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DeliveryAreaEditFunction implements Function1 {
    public final DeliveryAreaEditActivity activity;
    // selects the handler this function dispatches to
    public final int index;

    public DeliveryAreaEditFunction(DeliveryAreaEditActivity deliveryAreaEditActivity, int index) {
        this.index = index;
        this.activity = deliveryAreaEditActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return DeliveryAreaEditActivity.handleAreaText(this.activity, (String) obj);
            case 1:
                return DeliveryAreaEditActivity.handleAreaImageButton(this.activity, (ImageButton) obj);
            case 2:
                return DeliveryAreaEditActivity.handleAreaTextView(this.activity, (TextView) obj);
            case 3:
                return DeliveryAreaEditActivity.handleAreaFlag(this.activity, (Boolean) obj);
            // Indexes 4, 5 and the default all take a raw List; only the List cast is checked
            // here, and element types are left to each handler.
            case 4:
                return DeliveryAreaEditActivity.handleFirstAreaList(this.activity, (List) obj);
            case 5:
                return DeliveryAreaEditActivity.handleSecondAreaList(this.activity, (List) obj);
            // Index 6 and any other unlisted value, including negatives, end up here.
            default:
                return DeliveryAreaEditActivity.handleThirdAreaList(this.activity, (List) obj);
        }
    }
}
