/*
 * Wraps two static handlers of PromotionWaySelectActivity in a Kotlin one-argument function,
 * carrying the activity each handler needs.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

import android.widget.ImageButton;

import java.util.List;

// Forwards the argument to one of the activity's callbacks, chosen by id.
public final class PromotionWaySelectDispatcher implements kotlin.jvm.functions.Function1 {
    public final int id;
    public final PromotionWaySelectActivity activity;

    public PromotionWaySelectDispatcher(PromotionWaySelectActivity promotionWaySelectActivity, int id) {
        this.id = id;
        this.activity = promotionWaySelectActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only id 0 handles the loaded list; every other id is treated as the image-button click
        // and needs an ImageButton argument, or the cast throws.
        switch (this.id) {
            case 0:
                return PromotionWaySelectActivity.onWayListLoaded(this.activity, (List) obj);
            default:
                return PromotionWaySelectActivity.onImageButtonClick(this.activity, (ImageButton) obj);
        }
    }
}
