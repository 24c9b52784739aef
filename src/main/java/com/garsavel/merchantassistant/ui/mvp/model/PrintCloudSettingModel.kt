/*
 * Backs the cloud printer settings screen. It lists and deletes printers through Api. It also
 * reads and writes the on/off switch, which is stored as the "YunPrinterStatus" system setting.
 * The read is scoped by customer id only, while the write sends both the customer id and the shop
 * code from AppHelper.
 */
package com.garsavel.merchantassistant.ui.mvp.model

import app.defaults.AppHelper
import io.reactivex.Observable
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.request.CloudPrinterDelReq
import com.garsavel.merchantassistant.net.request.CloudPrinterListReq
import com.garsavel.merchantassistant.net.request.GetYunShangSettingRequest
import com.garsavel.merchantassistant.net.request.GetYunShangSettingResponse
import com.garsavel.merchantassistant.net.request.InsertOrUpdateSysSettingRequest
import com.garsavel.merchantassistant.net.response.CloudPrinterListResp
import com.garsavel.merchantassistant.ui.mvp.contract.PrintCloudSettingContract

/**
 * Api comes in through the constructor here, unlike PrintCloudSettingAddModel, where it is
 * assigned after construction.
 */
class PrintCloudSettingModel(private val api: Api) : PrintCloudSettingContract.Model {

    override fun getCloudPrinterList(request: CloudPrinterListReq): Observable<List<CloudPrinterListResp>> {
        return api.getCloudPrinterList(request)
    }

    /**
     * Returns the raw list the service gives for this key; picking the entry and reading its "1"
     * or "0" value is left to the caller.
     */
    override fun getCloudPrintOpenState(): Observable<List<GetYunShangSettingResponse>> {
        return api.getYunShangSysSettingList(
                GetYunShangSettingRequest(
                        AppHelper.getCustId(), "YunPrinterStatus"))
    }

    override fun updateCloudPrintOpenState(open: Boolean): Observable<Any> {
        // The write uses the same "YunPrinterStatus" key for the current customer and shop. The
        // value field is "1" for open and "0" for closed.
        return api.insertOrUpdateYunShangSysSetting(
                InsertOrUpdateSysSettingRequest("YunPrinterStatus",
                        null,
                        if (open) "1" else "0",
                        null,
                        AppHelper.getCustId(),
                        AppHelper.getShopCode()))
    }

    override fun deleteCloudPrinter(request: CloudPrinterDelReq): Observable<Boolean> {
        return api.delCloudPrinter(request)
    }

}
