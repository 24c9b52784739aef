/*
 * Lets one Kotlin single-argument function type stand in for four unrelated activity callbacks.
 * The constructor stores two captured objects and an index. invoke casts those objects and the
 * argument to the types the chosen handler needs, then returns that handler's result.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.ImageView;

import com.garsavel.merchantassistant.bean.PaymentBean;
import com.garsavel.merchantassistant.net.response.TemplateBean;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Vector;

public final class ActivityDispatchFunction implements Function1 {
    // Selects which handler the value is forwarded to.
    public final int index;
    /**
     * Captured context whose type depends on index. It is the activity for 0, 1 and 3, but the
     * template bean for 2, where the activity moves to second.
     */
    public final Object first;
    public final Object second;

    public ActivityDispatchFunction(int i, Object first, Object second) {
        this.index = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 3 and any unmatched value, negatives included, take the default branch. If an
        // index is paired with captured objects of the wrong type, nothing fails at construction;
        // invoke throws ClassCastException.
        switch (this.index) {
            case 0:
                return DeliveryAreaEditActivity.bindImage((DeliveryAreaEditActivity) this.first, (ArrayList) this.second, (ImageView) obj);
            case 1:
                return PaymentActivity.onReturnVipDialogResult((PaymentActivity) this.first, (PaymentBean) this.second, (ArrayList) obj);
            case 2:
                return PrintTemplateYoupiActivity.applyTemplateText((TemplateBean) this.first, (PrintTemplateYoupiActivity) this.second, (String) obj);
            default:
                return ProcurementStorageDetailActivity.handleVectorResult((ProcurementStorageDetailActivity) this.first, (Vector) this.second, (Boolean) obj);
        }
    }
}
