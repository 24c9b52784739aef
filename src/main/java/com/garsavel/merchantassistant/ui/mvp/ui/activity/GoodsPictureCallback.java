/*
 * Serves GoodsEditorActivity as both a picture-selection listener and a network success listener.
 * Each event is forwarded together with the tag fixed at construction.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.graphics.Bitmap;
import android.net.Uri;

import com.garsavel.merchantassistant.module.function.pictureupload.PictureSelectHelper;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

import java.util.List;

public final class GoodsPictureCallback implements PictureSelectHelper.OnPictureSelectedListener, OnSuccessListener {
    public final GoodsEditorActivity host;
    public final String tag;

    public GoodsPictureCallback(GoodsEditorActivity activity, String tag) {
        this.host = activity;
        this.tag = tag;
    }

    @Override
    public void onNext(Object response) {
        // The response is cast to a raw List. Note the argument order: the tag comes last here but
        // before the uri in handlePictureSelected.
        GoodsEditorActivity.onPicturesLoaded(host, (List)response, tag);
    }

    @Override
    public void onPictureSelected(Uri uri, Bitmap bitmap) {
        GoodsEditorActivity.handlePictureSelected(host, tag, uri, bitmap);
    }
}
