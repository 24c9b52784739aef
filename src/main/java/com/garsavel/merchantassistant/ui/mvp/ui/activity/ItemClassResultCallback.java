/*
 * Routes an activity result to a companion-object handler, passing along a stored one-argument
 * Kotlin function instead of an activity instance.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;

import com.garsavel.merchantassistant.util.ActivityResultCallback;

public final class ItemClassResultCallback implements ActivityResultCallback {
    public final kotlin.jvm.functions.Function1 callback; public final int index;
    public ItemClassResultCallback(kotlin.jvm.functions.Function1 callback, int index) { this.callback = callback; this.index = index; }
    /**
     * Index 0 uses ItemClassTreeActivity's companion; any other index uses TransferReqOriListAty's
     * companion.
     */
    @Override public final void onActivityResult(int request, int status, Intent data) { switch (index) {
        case 0: ItemClassTreeActivity.Companion.onActivityResult(callback, request, status, data); break;
        default: TransferReqOriListAty.Companion.dispatchResult(callback, request, status, data); break; } }
}
