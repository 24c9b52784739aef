/*
 * Declares the Retrofit calls for item records and multi-store supplier links, each a POST to a
 * caller-supplied @Url that returns a cold RxJava Observable. Item info, units, item save and
 * barcode check send raw request objects, while the department list, item-name check and supplier
 * calls wrap the body in CommonRequest. Response shapes vary between a bare object, a bare list
 * and BaseData1 rows, and each must match the server's JSON. The companion holds only name
 * constants.
 */
package com.garsavel.merchantassistant.net.service

import com.garsavel.merchantassistant.bean.ItemInfo
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.GetDptListRequest
import com.garsavel.merchantassistant.net.request.GetDptListResponse
import com.garsavel.merchantassistant.net.request.GetMoreSupplierItemSubNoListRequest
import com.garsavel.merchantassistant.net.request.GetMoreSupplierRequest
import com.garsavel.merchantassistant.net.request.GetMoreSupplierSupListRequest
import com.garsavel.merchantassistant.net.request.ItemInfoReq
import com.garsavel.merchantassistant.net.request.SaveMoreSupplierRequest
import com.garsavel.merchantassistant.net.request.VerifyCodeReq
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.CheckItemSubnoResp
import com.garsavel.merchantassistant.net.response.GetItemInfoResp
import com.garsavel.merchantassistant.net.response.GetMoreSupplierItemSubNoListResponse
import com.garsavel.merchantassistant.net.response.GetMoreSupplierResponse
import com.garsavel.merchantassistant.net.response.GetMoreSupplierSupListResponse
import com.garsavel.merchantassistant.net.response.ItemUnitBean
import com.garsavel.merchantassistant.net.response.SaveInfoRespBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * updateItemInfo posts a whole ItemInfo bean as the body. saveMoreSupplier and deleteMoreSupplier
 * take the same SaveMoreSupplierRequest, so only the url passed in tells the two calls apart.
 */
interface GoodsFileService {

    /**
     * 获取部门品类数据
     */
    @POST
    fun getItemDptList(
        @Url url: String,
        @Body req: CommonRequest<GetDptListRequest>
    ):  Observable<HttpResult<BaseData1<GetDptListResponse>>>

    /**
     * 获取商品信息
     */
    @POST
    fun getItemInfo(@Url url: String, @Body itemInfoReq: ItemInfoReq): Observable<HttpResult<GetItemInfoResp>>

    /**
     * 获取单位
     */
    @POST
    fun getItemUnit(
        @Url url: String,
        @Body itemInfoReq: ItemInfoReq
    ): Observable<HttpResult<List<ItemUnitBean>>>

    /**
     * 商品保存
     */
    @POST
    fun updateItemInfo(@Url url: String, @Body itemInfo: ItemInfo): Observable<HttpResult<SaveInfoRespBean>>

    /**
     * 校验商品条码
     */
    @POST
    fun verifyCode(@Url url: String, @Body verifyCodeReq: VerifyCodeReq): Observable<HttpResult<List<CheckItemSubnoResp>>>

    /**
     * 检测非条码商品名称
     */
    @POST
    fun verifyItemName(
        @Url url: String,
        @Body request: CommonRequest<VerifyCodeReq>
    ): Observable<HttpResult<BaseData1<CheckItemSubnoResp>>>


    //多门店供应商功能
    /**

     * 多门店供应商功能列表

     */

    @POST

    fun getMoreSupplier(@Url url: String,
                        @Body req: CommonRequest<GetMoreSupplierRequest>):
            Observable<HttpResult<GetMoreSupplierResponse>>
    /**

     * 多门店供应商功能-供应商列表

     */
    @POST

    fun getMoreSupplierSupList(@Url url: String,
                               @Body req: CommonRequest<GetMoreSupplierSupListRequest>):
            Observable<HttpResult<GetMoreSupplierSupListResponse>>


    //多门店供应商功能
    @POST
    fun getMoreSupplierItemSubNoList(@Url url: String,
                                     @Body req: CommonRequest<GetMoreSupplierItemSubNoListRequest>):
            Observable<HttpResult<GetMoreSupplierItemSubNoListResponse>>
    //多门店供应商功能
    @POST
    fun saveMoreSupplier(@Url url: String,
                         @Body req: CommonRequest<SaveMoreSupplierRequest>):
            Observable<HttpResult<Any>>
    //多门店供应商功能
    @POST
    fun deleteMoreSupplier(@Url url: String,
                           @Body req: CommonRequest<SaveMoreSupplierRequest>):
            Observable<HttpResult<Any>>


    companion object {
        const val MA_PR_CHECK_ITEMNAME = "ma_pr_check_itemname"
        // Names and values differ in wording; for example, DELETE_ITEM_SUP holds
        // ma_pr_delete_item_sup. Code refers to the name, but only the value is sent.
        const val DELETE_ITEM_SUP = "ma_pr_delete_item_sup"
        const val  INSERT_ITEM_SUP = "ma_pr_insert_item_sup"
        const val  GET_ITEM_SUP_LIST = "ma_pr_get_item_sup_list"
        // Unlike its siblings, this value is all upper case. It is sent exactly as written, so any
        // change has to keep that spelling.
        const val  GET_ITEM_DPT_LIST = "MA_PR_GET_ITEM_DPT_LIST"
        const val  GET_ITEM_SUP_SUP_LIST = "ma_pr_get_item_sup_suplist"
        const val  GET_ITEM_SUP_ITEM_SUB_NO_LIST = "ma_pr_get_item_sup_itemsubnolist"



    }
}
