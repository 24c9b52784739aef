/*
 * Click listener whose target depends on type. Type 0 means target is an ObservableEmitter that
 * gets the clicked view via CustomObservableOnSubscribe.emitClick; any other type means target is
 * a MapSelectDialog whose close handler runs. A mismatched target throws ClassCastException on
 * click.
 */
package com.garsavel.merchantassistant.util;

import android.view.View;

import io.reactivex.ObservableEmitter;

/**
 * 按 type 把点击事件分发给对应的处理方法
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ViewClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                CustomObservableOnSubscribe.emitClick((ObservableEmitter) target, view);
                return;
            default:
                MapUtils.MapSelectDialog.onCloseClick((MapUtils.MapSelectDialog) target, view);
                return;
        }
    }
}
