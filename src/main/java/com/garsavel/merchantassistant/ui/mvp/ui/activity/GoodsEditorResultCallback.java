/*
 * Routes an activity result, with request code, status and Intent unchanged, to one of three
 * static handlers on GoodsEditorActivity picked by index.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;

import com.garsavel.merchantassistant.util.ActivityResultCallback;

public final class GoodsEditorResultCallback implements ActivityResultCallback {
    public final GoodsEditorActivity activity; public final int index;
    public GoodsEditorResultCallback(GoodsEditorActivity activity, int index) { this.activity = activity; this.index = index; }
    /**
     * 0 and 1 have their own handlers; 2 and every other index use handleActivityResult2.
     */
    @Override public final void onActivityResult(int request, int status, Intent data) { switch (index) {
        case 0: GoodsEditorActivity.handleActivityResult0(activity, request, status, data); break; case 1: GoodsEditorActivity.handleActivityResult1(activity, request, status, data); break;
        default: GoodsEditorActivity.handleActivityResult2(activity, request, status, data); break; } }
}
