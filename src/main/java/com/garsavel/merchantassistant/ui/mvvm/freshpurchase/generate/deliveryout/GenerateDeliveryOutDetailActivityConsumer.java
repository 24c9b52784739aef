/*
 * Turns nine delivery-out detail screen callbacks into one Kotlin Function1 class. The index fixed
 * at construction picks which static GenerateDeliveryOutDetailActivity handler invoke calls.
 * invoke first casts the single argument to that handler's type and passes the stored activity as
 * the first argument.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class GenerateDeliveryOutDetailActivityConsumer implements Function1 {
    public final int index;
    public final GenerateDeliveryOutDetailActivity activity;

    public GenerateDeliveryOutDetailActivityConsumer(GenerateDeliveryOutDetailActivity generateDeliveryOutDetailActivity, int i2) {
        this.index = i2;
        this.activity = generateDeliveryOutDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return GenerateDeliveryOutDetailActivity.onLayoutClicked(this.activity, (LinearLayout) obj);
            case 1:
                {
                    // Unboxes to int, so a null argument at index 1 throws NullPointerException. A
                    // selected position of 2 arrives boxed and is passed on as plain 2.
                    int intValue = (Integer) obj;
                    return GenerateDeliveryOutDetailActivity.onIndexSelected(this.activity, intValue);
                }
            case 2:
                return GenerateDeliveryOutDetailActivity.onSaveTextClicked(this.activity, (TextView) obj);
            case 3:
                return GenerateDeliveryOutDetailActivity.onSubmitTextClicked(this.activity, (TextView) obj);
            case 4:
                return GenerateDeliveryOutDetailActivity.onDetailsLoaded(this.activity, (List) obj);
            case 5:
                return GenerateDeliveryOutDetailActivity.onBranchesLoaded(this.activity, (List) obj);
            case 6:
                return GenerateDeliveryOutDetailActivity.onItemsLoaded(this.activity, (List) obj);
            case 7:
                // This is the only case with no cast: the event is forwarded as a plain Object, so
                // any type is accepted.
                return GenerateDeliveryOutDetailActivity.onEventReceived(this.activity, obj);
            // Every index outside 0 to 7 falls through to the image handler, so the argument must
            // then be an ImageView.
            default:
                return GenerateDeliveryOutDetailActivity.onImageClicked(this.activity, (ImageView) obj);
        }
    }
}
