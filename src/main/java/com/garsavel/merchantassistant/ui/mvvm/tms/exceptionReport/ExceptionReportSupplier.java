/*
 * A Function0 that calls one of five ExceptionReportActivity methods on the stored activity,
 * chosen by id, and returns the result. 0 inflates the binding, 1 and 3 call provideFirstLazyValue
 * and provideSecondLazyValue, 2 handles the custom-date choice, and every other id handles the
 * today selection.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.exceptionReport;

public final class ExceptionReportSupplier implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final ExceptionReportActivity activity;

    public ExceptionReportSupplier(ExceptionReportActivity exceptionReportActivity, int id) {
        this.id = id;
        this.activity = exceptionReportActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ExceptionReportActivity.inflateBinding(this.activity);
            case 1:
                return ExceptionReportActivity.provideFirstLazyValue(this.activity);
            case 2:
                return ExceptionReportActivity.onCustomDateClick(this.activity);
            case 3:
                return ExceptionReportActivity.provideSecondLazyValue(this.activity);
            // Covers id 4 and every id outside 0 to 3.
            default:
                return ExceptionReportActivity.onTodaySelected(this.activity);
        }
    }
}
