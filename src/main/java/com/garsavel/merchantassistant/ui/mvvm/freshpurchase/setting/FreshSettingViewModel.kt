package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting

import androidx.hilt.lifecycle.ViewModelInject
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.request.UpdateSystemSetRequest
import com.garsavel.merchantassistant.net.response.GetSystemSetResponse
import com.garsavel.merchantassistant.net.response.WaveBean

/**
 * Exposes a subset of FreshSettingModel without updateSystemSetIoMain. The two setting activities
 * inject FreshSettingModel directly instead.
 */
class FreshSettingViewModel @ViewModelInject constructor(private val model:FreshSettingModel) :
    BaseViewModel() {

    fun getSystemSetting():ng.g<GetSystemSetResponse?> =model.getSystemSetting()

    fun getWaveList(): ng.g<List<WaveBean>>  = model.getWaveList()

    fun updateSystemSet(sysSetting: UpdateSystemSetRequest): ng.g<Any> {
        return model.updateSystemSet(sysSetting)
    }

}
