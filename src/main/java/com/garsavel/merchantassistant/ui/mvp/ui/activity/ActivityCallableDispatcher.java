/*
 * Packs a no-argument Kotlin function around two captured objects and an index, so one class can
 * stand in for four different deferred calls. invoke casts target and argument to the types the
 * chosen case needs and returns whatever that static handler returns.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;

import com.garsavel.merchantassistant.util.Callback;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class ActivityCallableDispatcher implements Function0 {
    // the two captured values; their types depend on index
    public final Object target;
    public final Object argument;
    // selects the handler this function dispatches to
    public final int index;

    public ActivityCallableDispatcher(int i, Object obj, Object obj2) {
        this.index = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        // Case 2 reverses the roles of cases 0 and 1: there the activity is the argument and a
        // Callback is the target, so callers must pass the two objects in the order their index
        // expects.
        switch (this.index) {
            case 0:
                return ClientEditorActivity.onPairCallback((ClientEditorActivity) this.target, (Pair) this.argument);
            case 1:
                return ItemBrandActivity.onDeleteSuccess((ItemBrandActivity) this.target, (Function0) this.argument);
            case 2:
                return NewProductListActivity.onDeleteSuccess((Callback) this.target, (NewProductListActivity) this.argument);
            // Every index other than 0, 1 or 2, negatives included, lands here and casts target to
            // Activity and argument to Bitmap.
            default:
                return ShoppeEditActivity.handleShoppeBitmap((Activity) this.target, (Bitmap) this.argument);
        }
    }
}
