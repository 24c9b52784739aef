/*
 * Lets one SystemSettingActivity receive three kinds of events through its static handlers: Long
 * values from an RxJava Consumer, a picture selection with its Uri and Bitmap, and an RxJava
 * Action run.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.graphics.Bitmap;
import android.net.Uri;

import com.garsavel.merchantassistant.module.function.pictureupload.PictureSelectHelper;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class SystemSettingActivityListener implements Consumer, PictureSelectHelper.OnPictureSelectedListener, Action {
  public final SystemSettingActivity activity;

  public SystemSettingActivityListener(SystemSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Object o) {
    // Any value that is not a Long throws ClassCastException here.
    SystemSettingActivity.onIntervalTick(activity, (Long) o);
  }

  @Override
  public void onPictureSelected(Uri uri, Bitmap filePath) {
    SystemSettingActivity.onPictureChosen(activity, uri, filePath);
  }

  @Override
  public void run() {
    SystemSettingActivity.onActionFinished(activity);
  }
}
