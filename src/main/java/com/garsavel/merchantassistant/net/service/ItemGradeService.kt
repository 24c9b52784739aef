/*
 * Declares one Retrofit POST call that fetches ItemGrade lists, sending GetItemGradeListReq
 * unwrapped, without CommonRequest, to a caller-given URL.
 */
package com.garsavel.merchantassistant.net.service

import app.util2.AppUtils
import com.garsavel.merchantassistant.db.bean.ItemGrade
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.GetItemGradeListReq
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ItemGradeService {
    companion object {

        fun create(): ItemGradeService = AppUtils.createRetrofit(AppUtils.createHttpClient()).create(ItemGradeService::class.java)

        const val GetFreshGradeItemList = "MerchantAssistant/GetFreshGradeItemList"
    }

    /**
     * The request is sent only once the returned Observable is subscribed.
     */
    @POST
    fun getItemGradeList(
        @Url url: String,
        @Body req: GetItemGradeListReq
    ): Observable<HttpResult<List<ItemGrade>>>

}
