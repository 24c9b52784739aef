package com.garsavel.merchantassistant.net.service

import com.garsavel.merchantassistant.bean.NewProductInfo
import com.garsavel.merchantassistant.bean.NewProductUpdateRes
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.GetNewProductListRequest
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.NewProductListData
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * @des 新品 接口服务
 */

interface NewProductService {
    companion object {
        const val GetNewProductList = "ma_pr_get_newitem_list"        //获取新品申请列表
        /**
         * The detail lookup sends a NewProductInfo as its query body and gets the same type back.
         */
        const val GetNewProductItem = "ma_pr_get_newitem_info"        //获取新品申请详情
        /**
         * saveNewProduct sends this. SubmitNewProduct below is a separate action used by
         * submitNewProduct, though both send NewProductInfo and reply with NewProductUpdateRes.
         */
        const val InsertNewProduct = "ma_pr_insert_newitem_info"      //新品申请提交
        /**
         * The batch delete still sends a single NewProductInfo body, and its reply payload is
         * typed Any.
         */
        const val DeleteNewProduct = "ma_pr_delete_newitem_list"      //批量删除
        /**
         * The reply type matches save, submit and approve: NewProductUpdateRes.
         */
        const val CallbackNewProduct = "ma_pr_callback_newitem_info"  //新品重新编辑(撤回)
        const val ApproveNewProduct = "ma_pr_approve_newitem"           //审批
        const val SubmitNewProduct = "ma_pr_submit_newitem_info"
    }

    /**
     * 获取新品申请列表
     * @param url GetNewProductList
     * @param request request
     */
    @POST
    fun getNewProductApplyList(
        @Url url: String,
        @Body request: CommonRequest<GetNewProductListRequest>
    ): Observable<HttpResult<BaseData1<NewProductListData>>>

    /**
     * 获取新品申请详情
     * @param url GetNewProductItem
     * @param request request
     */
    @POST
    fun getNewProductInfo(
        @Url url: String,
        @Body request: CommonRequest<NewProductInfo>
    ): Observable<HttpResult<BaseData1<NewProductInfo>>>

    /**
     * 新品申请提交
     * @param url InsertNewProduct
     * @param request request
     */
    @POST
    fun saveNewProduct(
        @Url url: String,
        @Body request: CommonRequest<NewProductInfo>
    ): Observable<HttpResult<BaseData1<NewProductUpdateRes>>>


    /**
     * 批量删除
     * @param url DeleteNewProduct
     * @param request request
     */
    @POST
    fun deleteNewProduct(
        @Url url: String,
        @Body request: CommonRequest<NewProductInfo>
    ): Observable<HttpResult<BaseData1<Any>>>


    /**
     * 新品重新编辑(撤回)
     * @param url CallbackNewProduct
     * @param request request
     */
    @POST
    fun callBackNewProduct(
        @Url url: String,
        @Body request: CommonRequest<NewProductInfo>
    ): Observable<HttpResult<BaseData1<NewProductUpdateRes>>>


    /**
     * 审批
     * @param url ApproveNewProduct
     * @param request request
     */
    @POST
    fun approveNewProduct(
        @Url url: String,
        @Body request: CommonRequest<NewProductInfo>
    ): Observable<HttpResult<BaseData1<NewProductUpdateRes>>>


    /**
     * 提交新品申请
     * @param url SubmitNewProduct
     * @param request request
     */
    @POST
    fun submitNewProduct(
        @Url url: String,
        @Body request: CommonRequest<NewProductInfo>
    ): Observable<HttpResult<BaseData1<NewProductUpdateRes>>>


}
