/*
 * A Function2 that routes two kinds of two-argument callback to ExceptionReportActivity. Id 0
 * passes an AttachmentData.Info and a String to onAttachmentInfo. Any other id passes an
 * ItemSingleSelectHeaderView and an unboxed int to onExceptionSeverityChanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.exceptionReport;

import com.garsavel.merchantassistant.base.provider.ItemSingleSelectHeaderView;
import com.garsavel.merchantassistant.bean.AttachmentData;

import kotlin.jvm.functions.Function2;

public final class ExceptionReportBiFunction implements Function2 {
    public final int id;
    public final ExceptionReportActivity activity;

    public ExceptionReportBiFunction(ExceptionReportActivity exceptionReportActivity, int id) {
        this.id = id;
        this.activity = exceptionReportActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                return ExceptionReportActivity.onAttachmentInfo(this.activity, (AttachmentData.Info) obj, (String) obj2);
            default:
                // obj2 must be a non-null Integer here, because null fails on unboxing and any
                // other type fails the cast.
                return ExceptionReportActivity.onExceptionSeverityChanged(this.activity, (ItemSingleSelectHeaderView) obj, ((Integer) obj2).intValue());
        }
    }
}
