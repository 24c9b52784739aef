/*
 * Forwards two callbacks to static methods of YPSettingActivity. A selected picture's Uri and
 * Bitmap go to handlePictureSelected, and run goes to onActionComplete. The activity passed at
 * construction is the one that receives both calls.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi;

import android.graphics.Bitmap;
import android.net.Uri;

import com.garsavel.merchantassistant.module.function.pictureupload.PictureSelectHelper;

public final class YPSettingActivityPictureListener implements PictureSelectHelper.OnPictureSelectedListener, qg.a_2 {
    public final YPSettingActivity activity;

    public YPSettingActivityPictureListener(YPSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureSelected(Uri uri, Bitmap bitmap) {
        YPSettingActivity.handlePictureSelected(this.activity, uri, bitmap);
    }

    @Override
    public void run() {
        YPSettingActivity.onActionComplete(this.activity);
    }
}
