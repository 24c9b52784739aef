/*
 * Connects WholesaleGoodsDetailActivity to a dialog callback and an image picker. A confirmed
 * dialog value is stored as the manufacture date, and a picked picture's Uri and Bitmap go to the
 * activity's picture handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall;

import android.graphics.Bitmap;
import android.net.Uri;

import com.garsavel.merchantassistant.module.function.pictureupload.PictureSelectHelper;
import com.garsavel.merchantassistant.ui.dialog.Callback;

/**
 * Unlike the other adapters in this package, it has no selector, so every instance forwards both
 * events to the same two handlers.
 */
public final class WholesaleGoodsDetailCallback implements Callback, PictureSelectHelper.OnPictureSelectedListener {
    public final WholesaleGoodsDetailActivity activity;

    public WholesaleGoodsDetailCallback(WholesaleGoodsDetailActivity wholesaleGoodsDetailActivity) {
        this.activity = wholesaleGoodsDetailActivity;
    }

    @Override
    public void confirm(Object obj) {
        // The confirmed value must be a String or null; any other type throws ClassCastException.
        WholesaleGoodsDetailActivity.setManufactureDate(this.activity, (String) obj);
    }

    @Override
    public void onPictureSelected(Uri uri, Bitmap bitmap) {
        WholesaleGoodsDetailActivity.onPictureSelected(this.activity, uri, bitmap);
    }
}
