/*
 * Function1 that acts as four view handlers on ShelvesOutDoneActivity. The which value fixed at
 * construction chooses the static helper that receives the view passed to invoke.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut;

import android.widget.Button;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class ShelvesOutDoneViewBinder implements Function1 {
    public final int which;
    public final ShelvesOutDoneActivity activity;

    public ShelvesOutDoneViewBinder(ShelvesOutDoneActivity shelvesOutDoneActivity, int i) {
        this.which = i;
        this.activity = shelvesOutDoneActivity;
    }

    // Runs the view handler selected by which
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Cases 0, 1 and default cast the argument to TextView and case 2 casts it to Button, so
        // any other view type throws ClassCastException.
        switch (this.which) {
            case 0:
                return ShelvesOutDoneActivity.openGoodsList(this.activity, (TextView) obj);
            case 1:
                return ShelvesOutDoneActivity.finishWithResult(this.activity, (TextView) obj);
            case 2:
                return ShelvesOutDoneActivity.onGoClick(this.activity, (Button) obj);
            default:
                // Catches which 3 and every out-of-range value.
                return ShelvesOutDoneActivity.cancelActivity(this.activity, (TextView) obj);
        }
    }
}
