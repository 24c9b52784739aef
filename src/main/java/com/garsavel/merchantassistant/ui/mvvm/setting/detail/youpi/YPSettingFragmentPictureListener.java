/*
 * Forwards two callbacks to static methods of YPSettingFragment. A selected picture's Uri and
 * Bitmap go to handlePictureSelected, and run goes to onActionComplete. Both calls go to the
 * fragment passed at construction.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi;

import android.graphics.Bitmap;
import android.net.Uri;

import com.garsavel.merchantassistant.module.function.pictureupload.PictureSelectHelper;

public final class YPSettingFragmentPictureListener implements PictureSelectHelper.OnPictureSelectedListener, qg.a_2 {
    public final YPSettingFragment fragment;

    public YPSettingFragmentPictureListener(YPSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPictureSelected(Uri uri, Bitmap bitmap) {
        YPSettingFragment.handlePictureSelected(this.fragment, uri, bitmap);
    }

    @Override
    public void run() {
        YPSettingFragment.onActionComplete(this.fragment);
    }
}
