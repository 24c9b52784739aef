/*
 * Adapts three MultipleOrderManActivity view handlers to Kotlin's one-argument function type,
 * passing the clicked widget and returning whatever the handler returns.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.ImageButton;
import android.widget.TextView;

public final class MultipleOrderManFunction implements kotlin.jvm.functions.Function1 {
    public final MultipleOrderManActivity activity;
    public final int action;

    public MultipleOrderManFunction(MultipleOrderManActivity multipleOrderManActivity, int i) {
        this.action = i;
        this.activity = multipleOrderManActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Code 0 expects an ImageButton, while 1 and every other code expect a TextView, so a
        // mismatched widget throws ClassCastException.
        switch (this.action) {
            case 0:
                return MultipleOrderManActivity.onBackClick(this.activity, (ImageButton) obj);
            case 1:
                return MultipleOrderManActivity.onSelectAllClick(this.activity, (TextView) obj);
            default:
                return MultipleOrderManActivity.onConfirmClick(this.activity, (TextView) obj);
        }
    }
}
