/*
 * Declares RxJava calls for cloud printers: sending a print job, listing printers and suppliers,
 * adding a printer, changing its status and deleting it. Every call takes the endpoint from the
 * caller and returns an Observable of YunShangApiHttpResult. The payload is a Boolean for the
 * print, status and delete calls, an Int for the add call, and a list for the two queries. The
 * supplier query sends no body. The interface has no factory method, so the caller's Retrofit
 * instance decides the base URL and converters.
 */
package com.garsavel.merchantassistant.net.service

import io.reactivex.Observable
import com.garsavel.merchantassistant.net.httpResult.YunShangApiHttpResult
import com.garsavel.merchantassistant.net.request.CloudPrintReq
import com.garsavel.merchantassistant.net.request.CloudPrinterAddReq
import com.garsavel.merchantassistant.net.request.CloudPrinterDelReq
import com.garsavel.merchantassistant.net.request.CloudPrinterListReq
import com.garsavel.merchantassistant.net.request.UpdateCloudPrinterReq
import com.garsavel.merchantassistant.net.response.CloudPrinterBrandListResp
import com.garsavel.merchantassistant.net.response.CloudPrinterListResp
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface CloudPrinterService {
    companion object {
        /**
         * These paths have no scheme, host or leading slash. Retrofit resolves each one against
         * the base URL of the instance that created the service.
         */
        const val GetCloudPrinter = "MPYouPi/GetCloudPrinter"//获取打印机列表
        const val GetPrinterSupplier = "MPYouPi/GetPrinterSupplier"//获取云打印机供应商
        const val OrderPrintForDwt = "MPYouPi/OrderPrintForDwt"
        const val InsertCloudPrinter = "MPYouPi/InsertCloudPrinter"//新增云打印机
        const val UpdateCloudPrinter = "MPYouPi/UpdateCloudPrinter"//更新云打印机状态
        const val DeleteCloudPrinter = "MPYouPi/DeleteCloudPrinter"//删除云打印机
    }

    /**
     * CloudPrintReq is serialised as the whole JSON body, and the call returns a Boolean inside
     * the result wrapper. The Observable sends nothing until it is subscribed.
     */
    @POST
    fun cloudPrint(
        @Url url: String,
        @Body cloudPrintReq: CloudPrintReq
    ): Observable<YunShangApiHttpResult<Boolean>>


    /**
     * 获取云打印机列表
     *
     */
    @POST
    fun getPrinterList(
        @Url url: String,
        @Body request: CloudPrinterListReq
    ): Observable<YunShangApiHttpResult<List<CloudPrinterListResp>>>
    /**
     * 获取云打印机供应商
     *
     */
    @POST
    fun getPrinterBrands(
        @Url url: String
    ): Observable<YunShangApiHttpResult<List<CloudPrinterBrandListResp>>>

    /**
     * 新增云打印机
     */
    @POST
    fun addCloudPrinter(
        @Url url: String,
        @Body request: CloudPrinterAddReq
    ): Observable<YunShangApiHttpResult<Int>>

    /**
     * 更新云打印机状态
     */
    @POST
    fun defaultCloudPrinter(
        @Url url: String,
        @Body request: UpdateCloudPrinterReq
    ): Observable<YunShangApiHttpResult<Boolean>>


    /**
     * 云打印机删除
     */
    @POST
    fun deleteCloudPrinter(
        @Url url: String,
        @Body request: CloudPrinterDelReq
    ): Observable<YunShangApiHttpResult<Boolean>>
}
