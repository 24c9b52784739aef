/*
 * Kotlin Function1 adapter for the goods supplier editor. Mode chooses the back, save or supplier
 * click handler or the save-result handler on GoodsEditMoreSupplierActivity, and invoke returns
 * that handler's result.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.ImageButton;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class GoodsEditSupplierInvoker implements Function1 {
    public final GoodsEditMoreSupplierActivity activity;
    public final int mode;

    public GoodsEditSupplierInvoker(GoodsEditMoreSupplierActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 expects an ImageButton, modes 1 and 2 a TextView, and any other value a Boolean
        // save result.
        switch (mode) {
            case 0:
                return GoodsEditMoreSupplierActivity.onBackClick(activity, (ImageButton) obj);
            case 1:
                return GoodsEditMoreSupplierActivity.onSaveClick(activity, (TextView) obj);
            case 2:
                return GoodsEditMoreSupplierActivity.onSupplierClick(activity, (TextView) obj);
            default:
                return GoodsEditMoreSupplierActivity.onSaveResult(activity, (Boolean) obj);
        }
    }
}
