/*
 * Declares Retrofit POST calls for checking and using a ticket, all sending the same
 * GetCheckTicketReq body to the URL the caller passes in.
 */
package com.garsavel.merchantassistant.net.service

import io.reactivex.Observable
import com.garsavel.merchantassistant.net.httpResult.HttpResultWeixi
import com.garsavel.merchantassistant.net.request.GetCheckTicketReq
import com.garsavel.merchantassistant.net.response.CheckTicketRespBean
import com.garsavel.merchantassistant.net.response.UseTicketRespBean
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface WechatService {
    /**
     * The response is parsed straight into CheckTicketRespBean rather than an HttpResultWeixi
     * wrapper; useTicket likewise returns its own bean.
     */
    @POST
    fun getCheckTicket(
        @Url url: String,
        @Body bean: GetCheckTicketReq
    ): Observable<CheckTicketRespBean>

    @POST
    fun preUseTicket(
        @Url url: String,
        @Body bean: GetCheckTicketReq
    ): Observable<HttpResultWeixi<Boolean, String?>>

    /**
     * This call has the same request and result types as preUseTicket, so only the URL passed in
     * decides which of the two endpoints runs.
     */
    @POST
    fun cancelPreUseTicket(
        @Url url: String,
        @Body bean: GetCheckTicketReq
    ): Observable<HttpResultWeixi<Boolean, String?>>

    @POST
    fun useTicket(
        @Url url: String,
        @Body bean: GetCheckTicketReq
    ): Observable<UseTicketRespBean>
}
