/*
 * Kotlin Function1 adapter for the take-away detail screen. Mode 0 sends the String to onTextValue
 * and any other mode to onOtherTextValue, returning the handler's result.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import kotlin.jvm.functions.Function1;

public final class TakeAwayDetailInvoker implements Function1 {
    public final TakeAwayDetailActivity activity;
    public final int mode;

    public TakeAwayDetailInvoker(TakeAwayDetailActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                // The argument is cast to String, so a non-String value throws ClassCastException.
                return TakeAwayDetailActivity.onTextValue(activity, (String) obj);
            default:
                return TakeAwayDetailActivity.onOtherTextValue(activity, (String) obj);
        }
    }
}
