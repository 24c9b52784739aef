/*
 * One-argument Kotlin function that carries InventoryBatchDetailActivity plus a boolean captured
 * at construction. It forwards both, with the cast argument, to one of two static activity
 * methods.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

import android.widget.TextView;

import com.garsavel.merchantassistant.net.response.InventoryBatchBean;

public final class EditorActionListener implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final InventoryBatchDetailActivity activity;
    /**
     * Fixed at construction and passed unchanged to both handlers.
     */
    public final boolean flag;

    public EditorActionListener(final InventoryBatchDetailActivity activity, final boolean flag, final int kind) {
        this.kind = kind;
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public final Object invoke(final Object p1) {
        // Kind 0 casts the argument to InventoryBatchBean and any other kind casts it to TextView.
        switch (this.kind) {
            case 0:
                return InventoryBatchDetailActivity.viewBinding$lambda$2$lambda$1$lambda$0(this.activity, this.flag, (InventoryBatchBean)p1);
            default:
                return InventoryBatchDetailActivity.viewBinding$lambda$6$lambda$4(this.activity, this.flag, (TextView)p1);
        }
    }
}
