/*
 * Kotlin Function1 that routes one input to one of three AddBrandActivity handlers, chosen by a
 * selector fixed at construction. The handler's result is returned unchanged.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.TextView;

/**
 * {@link AddBrandActivity} click and text forwarders.
 */
public final class AddBrandMapper implements kotlin.jvm.functions.Function1 {

    public final int kind;
    public final AddBrandActivity activity;

    public AddBrandMapper(AddBrandActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object input) {
        // Kinds 0 and 1 expect a TextView and any other kind expects a String, so the input type
        // must match the kind.
        switch (kind) {
            case 0:
                return AddBrandActivity.onSaveClick(activity, (TextView) input);
            case 1:
                return AddBrandActivity.onBackClick(activity, (TextView) input);
            default:
                return AddBrandActivity.onBrandNameChanged(activity, (String) input);
        }
    }
}
