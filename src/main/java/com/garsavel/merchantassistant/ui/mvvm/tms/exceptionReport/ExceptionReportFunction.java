/*
 * A Function1 that sends a single value to one of eight ExceptionReportActivity handlers chosen by
 * id, casting obj to the type each handler expects. Ids 0 to 3 deliver data: a selected location,
 * a loaded exception-type list, the chosen types, and a current-location result. Ids 4 and 6 and
 * the default branch take an ItemClickHeaderView click, and id 5 takes edited memo text.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.exceptionReport;

import com.garsavel.merchantassistant.base.provider.ItemClickHeaderView;
import com.garsavel.merchantassistant.ui.mvvm.locationSelect.LocationInfo;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ExceptionReportFunction implements Function1 {
    public final int id;
    public final ExceptionReportActivity activity;

    public ExceptionReportFunction(ExceptionReportActivity exceptionReportActivity, int id) {
        this.id = id;
        this.activity = exceptionReportActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return ExceptionReportActivity.onLocationSelected(this.activity, (LocationInfo) obj);
            case 1:
                return ExceptionReportActivity.onExceptionTypeListLoaded(this.activity, (List) obj);
            case 2:
                return ExceptionReportActivity.onExceptionTypesSelected(this.activity, (List) obj);
            case 3:
                // The argument is cast to v6.a_2 and passed on without being inspected.
                return ExceptionReportActivity.onCurrentLocationResult(this.activity, (v6.a_2) obj);
            case 4:
                return ExceptionReportActivity.onExceptionTypeClick(this.activity, (ItemClickHeaderView) obj);
            case 5:
                return ExceptionReportActivity.onMemoChanged(this.activity, (String) obj);
            case 6:
                return ExceptionReportActivity.onReportTimeClick(this.activity, (ItemClickHeaderView) obj);
            // Every id outside 0 to 6 is treated as a location click.
            default:
                return ExceptionReportActivity.onLocationClick(this.activity, (ItemClickHeaderView) obj);
        }
    }
}
