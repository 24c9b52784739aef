/*
 * Passes a chart search choice into the activity's view model. A non-null value is cached under
 * its condition number, with the value itself as the fallback display text, and the date check is
 * then cleared.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui

class SearchResultCallback(private val activity: NewChartDetailActivity) : ChartSearchHelper.SearchCallback {
    override fun onSearchResult(
        conditionNo: String,
        value: String?,
        displayValue: String?
    ) {
        if (value != null) {
            activity.viewModel.putValueToSearchMapCache(conditionNo, value, displayValue ?: value)
            activity.viewModel.clearDateCheck()
        }
    }
}
