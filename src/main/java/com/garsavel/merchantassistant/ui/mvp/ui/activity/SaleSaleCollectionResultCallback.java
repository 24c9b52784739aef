/*
 * Routes an activity result on the sale collection screen to one of two handlers. A double
 * captured at construction is passed to the handler along with the request code, result code and
 * intent. That value is fixed when the callback is created, not when the result arrives.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;

import com.garsavel.merchantassistant.util.ActivityResultCallback;

public final class SaleSaleCollectionResultCallback implements ActivityResultCallback {
    // Selects which handler the result is forwarded to.
    public final int index;
    public final SaleSaleCollectionActivity activity;
    public final double value;

    public SaleSaleCollectionResultCallback(SaleSaleCollectionActivity saleSaleCollectionActivity, double d, int index) {
        this.index = index;
        this.activity = saleSaleCollectionActivity;
        this.value = d;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Index 0 uses the first handler. Any other value uses the second.
        switch (this.index) {
            case 0:
                SaleSaleCollectionActivity.onFirstActivityResult(this.activity, this.value, requestCode, resultCode, intent);
                return;
            default:
                SaleSaleCollectionActivity.onSecondActivityResult(this.activity, this.value, requestCode, resultCode, intent);
                return;
        }
    }
}
