/*
 * Routes an activity result with its request code, status and Intent to one of two static handlers
 * on ShopCartActivity; index 0 selects handleActivityResult0 and any other index selects
 * handleActivityResult1.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;

import com.garsavel.merchantassistant.util.ActivityResultCallback;

public final class ShopCartResultCallback implements ActivityResultCallback {
    public final ShopCartActivity activity; public final int index;
    public ShopCartResultCallback(ShopCartActivity activity, int index) { this.activity = activity; this.index = index; }
    @Override public final void onActivityResult(int request, int status, Intent data) { switch (index) {
        case 0: ShopCartActivity.handleActivityResult0(activity, request, status, data); break; default: ShopCartActivity.handleActivityResult1(activity, request, status, data); break; } }
}
