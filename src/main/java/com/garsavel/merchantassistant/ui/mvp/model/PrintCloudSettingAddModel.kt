/*
 * Implements the add-printer contract by passing brand lookup, printer creation and printer update
 * straight to Api.
 */
package com.garsavel.merchantassistant.ui.mvp.model

import io.reactivex.Observable
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.request.CloudPrinterAddReq
import com.garsavel.merchantassistant.net.request.UpdateCloudPrinterReq
import com.garsavel.merchantassistant.net.response.CloudPrinterBrandListResp
import com.garsavel.merchantassistant.ui.mvp.contract.PrintCloudAddContract

class PrintCloudSettingAddModel : PrintCloudAddContract.Model {

    /**
     * No constructor sets this, so it must be assigned before any method runs; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var api: Api

    override fun getPrinterBrand(): Observable<List<CloudPrinterBrandListResp>> {
        return api.getCloudPrinterBrands()
    }

    override fun addCloudPrinter(request: CloudPrinterAddReq): Observable<Int> {
        return api.addCloudPrinter(request)
    }

    override fun updateCloudPrinter(request: UpdateCloudPrinterReq): Observable<Boolean> {
        return api.updateCloudPrinter(request)
    }

}
