/*
 * Forms a thin data layer for the fresh-purchase settings screens. System-setting reads and writes
 * go straight to Api, and the wave list is delegated to FreshPurchaseWaveModel. Each method
 * returns the Observable it receives without adding scheduling or error handling, so callers
 * subscribe to it and bind it to a lifecycle.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting

import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.request.UpdateSystemSetRequest
import com.garsavel.merchantassistant.net.response.GetSystemSetResponse
import com.garsavel.merchantassistant.net.response.WaveBean
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave.FreshPurchaseWaveModel
import javax.inject.Inject

class FreshSettingModel @Inject constructor(
    private val api: Api,
    private val waveModel: FreshPurchaseWaveModel
) {

    fun getSystemSetting(): io.reactivex.Observable<GetSystemSetResponse?>  {
        return api.getSystemSet()
    }

    fun getWaveList(): io.reactivex.Observable<List<WaveBean>>  {
        return waveModel.getWaveList()
    }

    fun updateSystemSet(sysSetting: UpdateSystemSetRequest): io.reactivex.Observable<Any> {
        return api.updateSystemSet(sysSetting)
    }

    fun updateSystemSetIoMain(sysSetting: UpdateSystemSetRequest): io.reactivex.Observable<Any>  {
        return api.updateSystemSetIoMain(sysSetting)
    }

}
