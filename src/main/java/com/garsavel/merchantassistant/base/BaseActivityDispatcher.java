/*
 * Wraps two BaseActivity static handlers behind one Function1, choosing between them by kind: 0
 * passes the argument to handleLoadingState as a LoadingState, and any other value passes it to
 * handleBackClick as an ImageView.
 */
package com.garsavel.merchantassistant.base;

import android.widget.ImageView;

import com.garsavel.merchantassistant.bean.LoadingState;

import kotlin.jvm.functions.Function1;

public final class BaseActivityDispatcher implements Function1 {

    public final int kind;
    public final BaseActivity activity;

    public BaseActivityDispatcher(BaseActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must match the type for kind; a mismatch throws ClassCastException when
        // cast.
        switch (kind) {
            case 0:
                return BaseActivity.handleLoadingState(activity, (LoadingState) obj);
            default:
                return BaseActivity.handleBackClick(activity, (ImageView) obj);
        }
    }
}
