/*
 * Single-argument Kotlin function that forwards a view to one of three static handlers on
 * AuthActivity, chosen by the index fixed at construction, and returns that handler's result to
 * the caller.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.ImageButton;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class AuthViewFunction implements Function1 {
    public final AuthActivity activity;
    // selects the handler this function dispatches to
    public final int index;

    public AuthViewFunction(AuthActivity authActivity, int i) {
        this.index = i;
        this.activity = authActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 expects an ImageButton, and 1 and every other value expect a TextView. A
        // non-null argument of another type throws ClassCastException.
        switch (this.index) {
            case 0:
                return AuthActivity.onImageButtonInvoke(this.activity, (ImageButton) obj);
            case 1:
                return AuthActivity.onFirstTextViewInvoke(this.activity, (TextView) obj);
            default:
                return AuthActivity.onSecondTextViewInvoke(this.activity, (TextView) obj);
        }
    }
}
