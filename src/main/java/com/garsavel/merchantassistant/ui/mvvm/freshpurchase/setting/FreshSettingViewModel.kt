/*
 * A Hilt view model that forwards system-setting reads, wave-list fetches and setting updates to
 * FreshSettingModel, returning each Observable as received. It keeps no state of its own, and it
 * exposes no counterpart to the model's updateSystemSetIoMain.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.request.UpdateSystemSetRequest
import com.garsavel.merchantassistant.net.response.GetSystemSetResponse
import com.garsavel.merchantassistant.net.response.WaveBean

@HiltViewModel
class FreshSettingViewModel @Inject constructor(private val model:FreshSettingModel) :
    BaseViewModel() {

    fun getSystemSetting():io.reactivex.Observable<GetSystemSetResponse?> =model.getSystemSetting()

    fun getWaveList(): io.reactivex.Observable<List<WaveBean>>  = model.getWaveList()

    fun updateSystemSet(sysSetting: UpdateSystemSetRequest): io.reactivex.Observable<Any> {
        return model.updateSystemSet(sysSetting)
    }

}
