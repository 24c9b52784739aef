/*
 * Defers one of two WmsPrintUtil bitmap label preparation calls until call() runs, using the
 * activity, bitmap and label profile bound at construction. Kind 0 picks the first preparer, and
 * every other value picks the second.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.utils;

import android.graphics.Bitmap;

import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.module.function.label.LabelProfile;

import java.util.concurrent.Callable;

public final class BitmapPrintCallable implements Callable {
    // Selects which WmsPrintUtil callback call() forwards to.
    public final int kind;

    public final Bitmap bitmap;

    public final LabelProfile profile;

    public final BaseActivity activity;

    public BitmapPrintCallable(BaseActivity activity, Bitmap bitmap, LabelProfile profile, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.bitmap = bitmap;
        this.profile = profile;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                return WmsPrintUtil.prepareFirstBitmapLabel(this.activity, this.bitmap, this.profile);
            // Any kind other than 0, including negative values, lands here.
            default:
                return WmsPrintUtil.prepareSecondBitmapLabel(this.activity, this.bitmap, this.profile);
        }
    }
}
