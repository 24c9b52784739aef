/*
 * One View.OnClickListener type serves two actions of ExceptionReportActivity. Id 0 calls
 * onExitClick, and any other id calls onConfirmClick, each receiving the clicked view.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.exceptionReport;

import android.view.View;

public final class ExceptionReportClickListener implements View.OnClickListener {
    public final int id;
    public final ExceptionReportActivity activity;

    public ExceptionReportClickListener(ExceptionReportActivity exceptionReportActivity, int id) {
        this.id = id;
        this.activity = exceptionReportActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                ExceptionReportActivity.onExitClick(this.activity, view);
                return;
            // Every id except 0 confirms, so an unexpected id never reaches the exit handler.
            default:
                ExceptionReportActivity.onConfirmClick(this.activity, view);
                return;
        }
    }
}
