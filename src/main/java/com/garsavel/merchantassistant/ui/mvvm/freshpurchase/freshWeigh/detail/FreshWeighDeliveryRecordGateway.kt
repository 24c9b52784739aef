/*
 * Declares the three writes the coordinator runs before refreshing. Each emits a String whose
 * value the coordinator ignores; it uses each emission only to start the refresh.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail

import com.garsavel.merchantassistant.net.request.OneKeyFreshPrBillShareDeliveryRequest
import com.garsavel.merchantassistant.net.request.SaveFreshPrBillDeliveryRecordRequest
import io.reactivex.Observable

interface FreshWeighDeliveryRecordGateway {
    fun insert(request: SaveFreshPrBillDeliveryRecordRequest): Observable<String>

    fun oneKey(request: OneKeyFreshPrBillShareDeliveryRequest): Observable<String>

    fun reSort(request: SaveFreshPrBillDeliveryRecordRequest): Observable<String>
}
