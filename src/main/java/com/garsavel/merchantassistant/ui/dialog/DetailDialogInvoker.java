/*
 * Adapts ten static DetailDialog handlers to a Kotlin one-argument function and returns the chosen
 * handler's result as the function's value; the index fixed at construction picks the handler.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.widget.ImageView;
import android.widget.TextView;

public final class DetailDialogInvoker implements kotlin.jvm.functions.Function1 {

    public final DetailDialog dialog;
    public final int caseIndex;

    public DetailDialogInvoker(DetailDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument's expected type depends on the index: Boolean for 0, 3 and 6, Throwable for
        // 4, 5 and 7, ImageView for 8, TextView otherwise; a mismatch throws ClassCastException.
        switch (caseIndex) {
            case 0:
                return DetailDialog.refreshNextDetail(dialog, (Boolean) obj);
            case 1:
                return DetailDialog.onSureSecond(dialog, (TextView) obj);
            case 2:
                return DetailDialog.onSureThird(dialog, (TextView) obj);
            case 3:
                return DetailDialog.onPreLoaded(dialog, (Boolean) obj);
            case 4:
                return DetailDialog.showErrorToast1(dialog, (Throwable) obj);
            case 5:
                return DetailDialog.showErrorToast2(dialog, (Throwable) obj);
            case 6:
                return DetailDialog.dismissOnSuccess(dialog, (Boolean) obj);
            case 7:
                return DetailDialog.showErrorToast3(dialog, (Throwable) obj);
            case 8:
                return DetailDialog.dismissOnClose(dialog, (ImageView) obj);
            // Indices 9 and above, or below 0, land here and expect a TextView.
            default:
                return DetailDialog.onCancelOrSure(dialog, (TextView) obj);
        }
    }
}
