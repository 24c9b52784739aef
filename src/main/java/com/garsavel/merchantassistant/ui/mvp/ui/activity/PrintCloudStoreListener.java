/*
 * Acts as a one-argument function that passes a view to one of two static handlers on
 * PrintCloudStoreActivity and returns that handler's result.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.ImageButton;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class PrintCloudStoreListener implements Function1 {
  public final int index;
  public final PrintCloudStoreActivity activity;

  public PrintCloudStoreListener(PrintCloudStoreActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object p1) {
    // Index 0 expects an ImageButton and every other index expects a TextView; a view of the wrong
    // type throws ClassCastException.
    switch (index) {
      case 0:
        return PrintCloudStoreActivity.onImageButtonAction(activity, (ImageButton) p1);
      default:
        return PrintCloudStoreActivity.onTextViewAction(activity, (TextView) p1);

    }
  }
}
