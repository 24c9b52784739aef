/*
 * Thin Hilt view model that hands the injected Api's settings Observables straight to
 * WMSSettingActivity, which subscribes and handles the results; these methods add no caching or
 * threading of their own.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.setting

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.request.UpdateSystemSetRequest
import com.garsavel.merchantassistant.net.response.GetSystemSetResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import javax.inject.Inject

@HiltViewModel
class WMSSettingViewModel @Inject constructor(private val api: Api) : BaseViewModel() {

    fun getSystemSetting(): Observable<GetSystemSetResponse> {
        return api.systemSet
    }

    /**
     * The request carries a setting id and its string value.
     */
    fun updateSystemSet(sysSetting: UpdateSystemSetRequest): Observable<Any> {
        return api.updateSystemSet(sysSetting)
    }
}
