/*
 * Declares a single RxJava POST that returns DataProtectionResBean with no result wrapper.
 */
package com.garsavel.merchantassistant.net.service

import io.reactivex.Observable
import com.garsavel.merchantassistant.net.request.DataProtectionReqBean
import com.garsavel.merchantassistant.net.response.DataProtectionResBean
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface DataProtectionService {

    @POST
    fun getExtre(@Url url: String, @Body request: DataProtectionReqBean): Observable<DataProtectionResBean>


    companion object{

        const val SERVICE_URL = "https://pay-strategy.oc.vendor.example"

        // The address is absolute, so Retrofit uses it unchanged whatever base URL the instance
        // has. It repeats the host in SERVICE_URL and adds a path.
        const val GET_EXTRE = "https://pay-strategy.oc.vendor.example/api/strategy/getExtra"

    }


}
