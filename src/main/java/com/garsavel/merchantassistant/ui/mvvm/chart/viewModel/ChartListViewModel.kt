/*
 * Fetches the grant report through ChartModel inside the base view model's launch block. It
 * exposes the result as read-only LiveData and keeps the mutable copy private.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.response.GetGrantReportResponse
import com.garsavel.merchantassistant.ui.mvvm.chart.model.ChartModel

class ChartListViewModel(val model: ChartModel) : BaseViewModel() {

    private val _chartList = MutableLiveData<GetGrantReportResponse?>()

    val chartList: LiveData<GetGrantReportResponse?> = _chartList

    fun loadChartList() {
        launch {
            // postValue works from any thread, and a null report is posted as is because the
            // LiveData type allows null.
            _chartList.postValue(model.getGrantReport())
        }
    }
}
