/*
 * Works as a one-argument Kotlin function whose behaviour the index picks: 0 hands a List to
 * handleList, while 1 and every other value hand an ImageButton to one of two handlers, returning
 * the handler's result.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.ImageButton;

import java.util.List;

public final class ClientManageTransform implements kotlin.jvm.functions.Function1 {
    public final ClientManageActivity activity; public final int index;
    public ClientManageTransform(ClientManageActivity activity, int index) { this.activity = activity; this.index = index; }
    /**
     * The cast follows the index, so an argument of the wrong type for that index throws
     * ClassCastException.
     */
    @Override public final Object invoke(Object value) { switch (index) {
        case 0: return ClientManageActivity.handleList(activity, (List) value); case 1: return ClientManageActivity.handleImageButton0(activity, (ImageButton) value); default: return ClientManageActivity.handleImageButton1(activity, (ImageButton) value); } }
}
