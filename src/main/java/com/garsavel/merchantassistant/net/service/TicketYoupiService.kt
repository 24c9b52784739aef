/*
 * Two Retrofit POST calls for receipt and screen print settings. Both send the same
 * InsertOrUpdateCPAReq body and return RxJava Observables wrapped in YunShangApiHttpResult rather
 * than HttpResult. The fetch call returns the stored settings as a list of that same request type.
 */
package com.garsavel.merchantassistant.net.service

import com.garsavel.merchantassistant.net.httpResult.YunShangApiHttpResult
import com.garsavel.merchantassistant.net.request.InsertOrUpdateCPAReq
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * 小票/友屏打印
 */
interface TicketYoupiService {

    /**
     * 获取小票友屏打印流 MPYouPi/GetCloudPrintAttachment
     */
    @POST
    fun getCloudPrintAttachment(@Url url: String, @Body req: InsertOrUpdateCPAReq):
            io.reactivex.Observable<YunShangApiHttpResult<List<InsertOrUpdateCPAReq>>>

    /**
     * 保存小票/友屏打印配置 MPYouPi/InsertOrUpdateCPA
     */
    @POST
    fun insertOrUpdateCPA(@Url url: String, @Body req: InsertOrUpdateCPAReq):
            io.reactivex.Observable<YunShangApiHttpResult<Boolean>>

    /**
     * These are relative paths, which Retrofit resolves against the base URL of whichever instance
     * builds this service.
     */
    companion object {
        const val GetCloudPrintAttachment = "MPYouPi/GetCloudPrintAttachment"
        const val InsertOrUpdateCPA       = "MPYouPi/InsertOrUpdateCPA"
    }

}
