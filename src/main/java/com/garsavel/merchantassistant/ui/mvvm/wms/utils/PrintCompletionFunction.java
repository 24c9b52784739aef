/*
 * Adapts the two WmsPrintUtil bitmap label-item callbacks to Function1, so each argument given to
 * invoke() is forwarded along with a flag, index, activity and profile captured at construction.
 * The AtomicBoolean is held by reference, so its state is shared with every other holder of that
 * instance.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.utils;

import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.module.function.label.LabelProfile;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;
import kotlin.collections.w_2;

public final class PrintCompletionFunction implements Function1 {
    // Selects which WmsPrintUtil callback invoke() forwards to.
    public final int kind;

    public final BaseActivity activity;

    public final AtomicBoolean flag;

    public final int index;

    public final LabelProfile profile;

    public PrintCompletionFunction(AtomicBoolean flag, int index, BaseActivity activity, LabelProfile profile, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.index = index;
        this.activity = activity;
        this.profile = profile;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return WmsPrintUtil.onFirstBitmapLabelItem(this.flag, this.index, this.activity, this.profile, (w_2) obj);
            default:
                // Kind 0 goes to the first callback, and every other value ends here; a non-null
                // argument that is not a w_2 fails the cast with ClassCastException.
                return WmsPrintUtil.onSecondBitmapLabelItem(this.flag, this.index, this.activity, this.profile, (w_2) obj);
        }
    }
}
