/*
 * Implements the ticket contract by reading and saving cloud print attachment settings through
 * Api. The read sends a freshly constructed InsertOrUpdateCPAReq, the same type used to save.
 */
package com.garsavel.merchantassistant.ui.mvp.model

import io.reactivex.Observable
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.request.InsertOrUpdateCPAReq
import com.garsavel.merchantassistant.ui.mvp.contract.TicketYoupiContract

class TicketYoupiModel : TicketYoupiContract.Model {

    /**
     * Nothing in this class assigns it, so it must be set before either method is called.
     */
    lateinit var api: Api

    override fun getCloudPrintAttachment(): Observable<List<InsertOrUpdateCPAReq>> {
        return api.getCloudPrintAttachment(InsertOrUpdateCPAReq())
    }

    override fun insertOrUpdateCPA(request: InsertOrUpdateCPAReq): Observable<Boolean> {
        return api.insertOrUpdateCPA(request)
    }

}
