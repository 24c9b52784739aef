/*
 * Routes two callbacks to static handlers on the one AttachmentActivity it captures: a picture
 * chosen through PictureSelectHelper, and a child-view click in a BaseQuickAdapter list. Neither
 * method keeps state; each forwards its arguments with the activity placed first.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.module.function.pictureupload.PictureSelectHelper;

public final class AttachmentActivityListener implements PictureSelectHelper.OnPictureSelectedListener, BaseQuickAdapter.OnItemChildClickListener {
    public final AttachmentActivity activity;

    public AttachmentActivityListener(AttachmentActivity attachmentActivity) {
        this.activity = attachmentActivity;
    }

    /**
     * Passes the Uri and the Bitmap on unchanged, so the activity's handler sees exactly what the
     * helper delivered.
     */
    @Override // com.garsavel.merchantassistant.module.function.pictureupload.PictureSelectHelper.OnPictureSelectedListener
    public void onPictureSelected(Uri uri, Bitmap bitmap) {
        AttachmentActivity.onAttachmentPictureSelected(this.activity, uri, bitmap);
    }

    /**
     * The position i is the one reported by the adapter library and is forwarded without any
     * bounds check.
     */
    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        AttachmentActivity.onAttachmentItemChildClick(this.activity, baseQuickAdapter, view, i);
    }
}
