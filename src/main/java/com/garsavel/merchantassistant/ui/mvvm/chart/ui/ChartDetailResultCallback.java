/*
 * Adapts ActivityResultCallback to two static result handlers on NewChartDetailActivity. The text
 * view and activity are captured when the callback is built. When a result arrives, callbackType
 * picks the handler, and the captured values are passed on together with the request code, result
 * code and intent.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui;

import android.content.Intent;
import android.widget.TextView;

import com.garsavel.merchantassistant.util.ActivityResultCallback;

public final class ChartDetailResultCallback implements ActivityResultCallback {
   // Selects which result handler of the activity this callback forwards to
   public final int callbackType;
   public final TextView txtSearchPop;
   public final NewChartDetailActivity activity;

   public ChartDetailResultCallback(TextView txtSearchPop, NewChartDetailActivity activity, int callbackType) {
      this.callbackType = callbackType;
      this.txtSearchPop = txtSearchPop;
      this.activity = activity;
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      switch (callbackType) {
         case 0:
            NewChartDetailActivity.onMultipleBranchResult(this.txtSearchPop, this.activity, requestCode, resultCode, data);
            break;
         // Every type other than 0, such as 1 or -1, ends up in onSingleBranchResult.
         default:
            NewChartDetailActivity.onSingleBranchResult(this.txtSearchPop, this.activity, requestCode, resultCode, data);
      }
   }
}
