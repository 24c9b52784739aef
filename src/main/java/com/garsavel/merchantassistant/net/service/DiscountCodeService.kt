/*
 * Declares discount-code endpoints for listing, saving, deleting and reading codes, and for
 * fetching print columns and print values. Every method needs a caller-supplied @Url, wraps its
 * body in CommonRequest and returns an RxJava Observable of HttpResult holding BaseData1.
 * PostDiscountId is both the result of saving and the body for deleting, reading details and
 * reading print data, so the id returned by a save can drive the other calls.
 */
package com.garsavel.merchantassistant.net.service

import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.ItemPrintColumnBean
import com.garsavel.merchantassistant.ui.mvvm.entity.DiscountCodeDetail
import com.garsavel.merchantassistant.ui.mvvm.entity.DiscountCodeList
import com.garsavel.merchantassistant.ui.mvvm.entity.PostDiscountCode
import com.garsavel.merchantassistant.ui.mvvm.entity.PostDiscountCodeList
import com.garsavel.merchantassistant.ui.mvvm.entity.PostDiscountId
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface DiscountCodeService {

    /**
     * 编码列表
     */
    @POST
    fun getDiscountCodeList(@Url url: String, @Body request: CommonRequest<PostDiscountCodeList>
    ): io.reactivex.Observable<HttpResult<BaseData1<DiscountCodeList>>>

    /**
     * 保存编码
     */
    @POST
    fun saveDiscountCode(@Url url: String, @Body request: CommonRequest<PostDiscountCode>
    ): io.reactivex.Observable<HttpResult<BaseData1<PostDiscountId>>>

    /**
     * Deletion posts the same PostDiscountId that saveDiscountCode returns, and the reply payload
     * is typed Any.
     */
    @POST
    fun deleteDiscountCode(@Url url: String, @Body request: CommonRequest<PostDiscountId>
    ): io.reactivex.Observable<HttpResult<BaseData1<Any>>>

    /**
     * 编码详情
     */
    @POST
    fun getDiscountCodeDetail(@Url url: String, @Body request: CommonRequest<PostDiscountId>
    ): io.reactivex.Observable<HttpResult<BaseData1<DiscountCodeDetail>>>

    /**
     * 获取编码打印模板
     */
    @POST
    fun getDiscountCodePrintColumn(@Url url: String, @Body req: CommonRequest<Any>): io.reactivex.Observable<HttpResult<BaseData1<ItemPrintColumnBean>>>

    /**
     * 获取编码打印内容
     */
    @POST
    fun getDiscountCodePrintData(@Url url: String, @Body req: CommonRequest<PostDiscountId>): io.reactivex.Observable<HttpResult<BaseData1<Map<String, String>>>>


}
