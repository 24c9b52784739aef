/*
 * Implements ActivityResultCallback by passing the request code, result code and intent, in that
 * order, to the onActivityResult declared on ExceptionReportActivity.Companion.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.exceptionReport;

import android.content.Intent;

import com.garsavel.merchantassistant.util.ActivityResultCallback;

public final class ExceptionReportResultCallback implements ActivityResultCallback {
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        ((ExceptionReportActivity.Companion) null).onActivityResult(i, i2, intent);
    }
}
