/*
 * Declares the HTTP endpoints for categories, products, images, users and clients, promotions, ERP
 * stores and order-day settings, and builds the one shared client that implements them. Every
 * method is a POST whose full target comes through @Url. Most defaults are companion getters that
 * join an endpoint name to PREFIX, and PREFIX checks ErpVersionType.isYunFan() at the moment of
 * each call. Callers reach the endpoints through WholesaleService.service. Non-suspend methods
 * return RxJava2 Observables, and suspend methods return the decoded HttpResultWeixi,
 * DefaultHttpResultWeixi or HttpResult wrapper directly.
 */
package com.garsavel.merchantassistant.net.service

import com.garsavel.merchantassistant.net.request.SaveBlackoutConfigRequest
import com.garsavel.merchantassistant.net.request.SaveRegionConfigRequest
import com.garsavel.merchantassistant.net.response.OrderDayBlackoutConfigResponse
import com.garsavel.merchantassistant.net.response.OrderDayRegionConfigResponse
import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import app.defaults.AppHelper
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.app.delegate.netWorkPlugin
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.db.bean.ClientInfo
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.gson.CustomGson
import com.garsavel.merchantassistant.net.gson.MyGsonConverterFactory
import com.garsavel.merchantassistant.net.httpResult.DefaultHttpResultWeixi
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.httpResult.HttpResultWeixi
import com.garsavel.merchantassistant.net.request.ApproveClientInfo
import com.garsavel.merchantassistant.net.request.BatchUpdateItemInfosReq
import com.garsavel.merchantassistant.net.request.CommonClientReq
import com.garsavel.merchantassistant.net.request.DelCategoryItemsReq
import com.garsavel.merchantassistant.net.request.ShopCartReq
import com.garsavel.merchantassistant.net.request.WholesaleGoodsAddReq
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.ClientSettleType
import com.garsavel.merchantassistant.net.response.ClientTemplateBean
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.GetErpCustInfoListReponse
import com.garsavel.merchantassistant.net.response.GetPromotionImgListResponse
import com.garsavel.merchantassistant.net.response.GetWaitApproveListResponse
import com.garsavel.merchantassistant.net.response.OtherPackageRespItem
import com.garsavel.merchantassistant.net.response.UpdateItemRankingResp
import com.garsavel.merchantassistant.net.response.WholesaleClassifyRes
import com.garsavel.merchantassistant.net.response.WholesaleGoods
import com.garsavel.merchantassistant.net.response.WholesaleGoodsRes
import com.garsavel.merchantassistant.net.response.YouPiUserRep
import com.garsavel.merchantassistant.ui.mvvm.entity.PostOperId
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Retrofit builds this interface's implementation at runtime, so the annotations are the contract.
 * Form field names go out exactly as written, so "CustId" and "custId" are different keys on the
 * wire. Kotlin evaluates default arguments such as AppHelper.getCustId() or a companion URL getter
 * at each call, not once when the class loads. A URL default therefore follows the current
 * isYunFan() value for that call.
 */
interface WholesaleService {

    /**
     * 获取店铺下 所有的itemIds
     */
    @POST
    @FormUrlEncoded
    fun getAllGoodsIds(@Url url: String, @Field("custId") custId: String, @Field("branchNo") branchNo: String): io.reactivex.Observable<HttpResultWeixi<List<String>, String?>>

    /**
     * 获取分类
     */
    @POST//有皮分类接口
    @FormUrlEncoded
    suspend fun getCategory(@Url url: String, @Field("custId") custId: String, @Field("branchNo") branchNo: String): HttpResultWeixi<List<WholesaleClassifyRes>, String?>

    /**
     * 删除分类
     */
    @POST
    @FormUrlEncoded
    fun delCategory(@Url url: String, @Field("custId") custId: String, @Field("id") id: String): io.reactivex.Observable<HttpResultWeixi<Boolean,String?>>

    /**
     *  删除 分类 商品关联
     */
    @POST
    @FormUrlEncoded
    fun DelCategoryItem(@Url url: String = delCategoryItem,@Field("custId") custId: String, @Field("id") id: String):io.reactivex.Observable<HttpResultWeixi<Boolean,String?>>

    /**
     *  删除 多个 分类 商品关联
     */
    @POST
    suspend fun DelCategoryItems(@Url url: String = delCategoryItems,@Body reqBody: DelCategoryItemsReq):DefaultHttpResultWeixi<Boolean>

    /**
     * 插入 修改 分类
     */
    @POST
    @FormUrlEncoded
    fun insertCategory(@Url url: String, @Field("custId") custId: String, @Field("branchNo") branchNo: String, @Field("name") name: String, @Field("pid") pid: String, @Field("id") id: String): io.reactivex.Observable<HttpResultWeixi<String,String>>

    /**
     *  修改 商品 分类关联的一些信息
     */
    @POST
    @FormUrlEncoded
    fun UpdateCategoryItemInfo(@Url url: String = updateCategoryItemInfo,@Field("custId") custId: String,@Field("id") id: String,@Field("minOrdQua") minOrdQua: String,@Field("memo") memo: String,@Field("ProductDate") ProductDate: String,@Field("ProductLabel") ProductLabel: String):io.reactivex.Observable<HttpResultWeixi<Boolean,String?>>

    /**
     * 获取分类商品
     */
    @POST
    @FormUrlEncoded
    fun getItemList(@Url url: String = getItemListDWT,
                    @Field("custId") custId: String,
                    @Field("branchNo") branchNo: String, //storeId
                    @Field("categoryId") categoryId: String,//分类id
                    @Field("size") size: Int, //分页 大小
                    @Field("page") page: Int, //页数 当前页数
                    @Field("type") type: String,
                    @Field("currversion") version: String?):
            io.reactivex.Observable<HttpResultWeixi<WholesaleGoodsRes, String?>>

    /**
     * 有皮分类  添加多个商品
     */
    @POST
    fun insertCategoryItemsSup(@Url url: String, @Body goodsAdd: WholesaleGoodsAddReq): io.reactivex.Observable<HttpResultWeixi<Boolean,String?>>


    /**
     * 搜索商品
     */
    @POST
    @FormUrlEncoded
    fun searchItemList(@Url url: String,
                           @Field("custId") custId: String,
                           @Field("branchNo") branchNo: String,
                           @Field("seacherData") searchKey: String):
            io.reactivex.Observable<HttpResultWeixi<List<WholesaleGoods>,String?>>


    /**
     * Unlike the form methods, this one sends a JSON body built from CommonRequest<PostOperId>.
     * Its result uses the HttpResult/BaseData1 wrapper rather than HttpResultWeixi, so callers
     * unwrap it differently.
     */
    @POST
    fun getBranchArchiveList(@Url url: String, @Body operId: CommonRequest<PostOperId>): io.reactivex.Observable<HttpResult<BaseData1<BranchInfo>>>

    //获取购物车
    @POST
    fun getShopCart(@Url url: String, @Body shopCartReq: ShopCartReq): io.reactivex.Observable<HttpResult<List<DetailBean>>>



    //有皮相关接口

     //生成二维码
    @POST
    @FormUrlEncoded
    fun getWxaCodeUnLimit(@Url url: String, @Field("custId") custId: String, @Field("branchNo") branchNo: String):io.reactivex.Observable<HttpResultWeixi<String,String?>>

    //插入有皮用户
    @POST
    @FormUrlEncoded
    fun insertYouPiUsers(@Url url: String,@Field("custId") custId: String, @Field("branchNo") branchNo: String,@Field("id") id: String, @Field("name") name: String, @Field("mobile") mobile: String?, @Field("operMobiles") operMobiles: String, @Field("isBrPurchase") isBrPurchase: String):io.reactivex.Observable<HttpResultWeixi<Boolean,String?>>

    //创建有皮店铺 获取门店列表组织机构
    @POST
    suspend fun getClientList(@Url url: String, @Body operId: CommonRequest<CommonClientReq>): HttpResult<BaseData1<ClientInfo>>

    //添加客户
    @POST
    @FormUrlEncoded
    suspend fun approveClient(@Url url: String = approveClient, @Field("ApproveState") ApproveState: String, @Field("Telephone") Telephone: String, @Field("RegionNo") RegionNo: String, @Field("OrderMan") OrderMan: String, @Field("CustId") CustId: String, @Field("BranchNo") BranchNo: String): DefaultHttpResultWeixi<Any>

    //附加条件审核列表
    @POST
    @FormUrlEncoded
    suspend fun getWaitApproveList(@Url url: String = getWaitApproveList, @Field("custId") CustId: String, @Field("branchNo") BranchNo: String): DefaultHttpResultWeixi<List<GetWaitApproveListResponse>>


    //审核 请求
    @POST
    suspend fun approveClient(@Url url: String = approveClient, @Body req: ApproveClientInfo): DefaultHttpResultWeixi<Any>
    //有皮用户列表
    @POST
    @FormUrlEncoded
    fun getYouPiUsers(@Url url: String, @Field("custId") custId: String, @Field("branchNo") branchNo: String, @Field("erpCustomerId") erpCustomerId: String, @Field("isBrPurchase") IsBrPurchase: Boolean): io.reactivex.Observable<HttpResultWeixi<List<YouPiUserRep>,String?>>


    //按手机号获取有皮用户
    @POST
    @FormUrlEncoded
    fun getYouPiUsersByMobile(@Url url: String = getYouPiUsersByMobile, @Field("custId") custId: String, @Field("branchNo") branchNo: String, @Field("mobile") mobile: String, @Field("isBrPurchase") IsBrPurchase: String): io.reactivex.Observable<HttpResultWeixi<List<YouPiUserRep>, String?>>

    //有皮 有皮商品 分类移动 接口
    @POST
    @FormUrlEncoded
    fun updateYouPiItemCategorySort(@Url url: String, @Field("custId") custId: String, @Field("branchNo") branchNo: String, @Field("pid") pid: String, @Field("id") id: String, @Field("Sort") sort: Int):io.reactivex.Observable<HttpResultWeixi<Boolean,String?>>

    //上传 商品图片
    @POST
    suspend fun upLoadImageCoroutine(@Url url: String, @HeaderMap hasVal: MutableMap<String, String>, @Body body: okhttp3.RequestBody): HttpResultWeixi<String, String?>

    /**
     * This is the Observable twin of upLoadImageCoroutine above, with the same URL, header map and
     * raw body. Retrofit sends an okhttp3.RequestBody as it is, so the Gson converter is skipped
     * for this body. Each entry of the caller's map becomes a request header.
     */
    @POST
    fun upLoadImage(@Url url: String, @HeaderMap hasVal: MutableMap<String, String>, @Body body: okhttp3.RequestBody): io.reactivex.Observable<HttpResultWeixi<String,String?>>

    //获取【客户模板】接口
    @POST
    suspend fun getClientTempList(@Url url: String, @Body req: CommonRequest<CommonClientReq>): HttpResult<BaseData1<ClientTemplateBean>>
    //插入 修改 商品图片路径
    @POST
    @FormUrlEncoded
    fun insertOrUpdateItemImgs(@Url url: String,@Field("custId") custId: String, @Field("itemNo") itemNo: String,@Field("mainImg") mainImg: String, @Field("otherImgs") otherImgs: String):io.reactivex.Observable<HttpResultWeixi<Boolean,String?>>

    //获取【客户&结算方式】接口
    @POST
    suspend fun getClientSettleType(@Url url: String, @Body req: CommonRequest<CommonClientReq>): HttpResult<BaseData1<ClientSettleType>>


    //更新 商品 排序
    @POST
    @FormUrlEncoded
    suspend fun updateItemRanking(@Url url: String = updateItemRanking, @Field("custId") custId: String, @Field("branchNo") branchNo: String, @Field("itemId") itemId: String, @Field("categoryId") categoryId: String, @Field("toItemId") toItemId: String, @Field("toCategoryId") ToCategoryId: String): DefaultHttpResultWeixi<UpdateItemRankingResp>

    //置顶 商品
    @POST
    @FormUrlEncoded
    suspend fun topItemRanking(@Url url: String = topItemRanking, @Field("custId") custId: String, @Field("branchNo") branchNo: String, @Field("itemId") itemId: String, @Field("categoryId") categoryId: String): DefaultHttpResultWeixi<Any>

    //设置商品促销
    @POST
    @FormUrlEncoded
    suspend fun setItemPromotion(@Url url: String = setItemPromotion, @Field("CustId") custId: String, @Field("id") itemId: String, @Field("type") type: String, @Field("status") status: String): HttpResultWeixi<Any,Any>

    // 获取所有 促销接口
    @POST
    @FormUrlEncoded
    suspend fun getPromotionImgList(@Url url: String = getPromotionImgList, @Field("CustId") custId: String = AppHelper.getCustId(), @Field("BranchNo") shopCode: String = AppHelper.getShopCode()): DefaultHttpResultWeixi<List<GetPromotionImgListResponse>>


    // 添加 一个新的 促销接口
    @POST
    @FormUrlEncoded
    suspend fun insertPromotionImg(@Url url: String = insertPromotionImg, @Field("ImgUrl") imgUrl: String, @Field("CustId") custId: String = AppHelper.getCustId(), @Field("BranchNo") shopCode: String = AppHelper.getShopCode()): DefaultHttpResultWeixi<Any>


    // 删除促销接口
    @POST
    @FormUrlEncoded
    suspend fun deletePromotionImg(@Url url: String = deletePromotionImg, @Field("id") id: String): DefaultHttpResultWeixi<Any>


    // 获取ERP 所有门店信息接口
    @POST
    @FormUrlEncoded
    suspend fun getErpCustInfoList(@Url url: String = getErpCustInfoList, @Field("ErpCustId") ErpCustId: String, @Field("CustId") CustId: String): DefaultHttpResultWeixi<List<GetErpCustInfoListReponse>>

    // 添加ERP门店
    @POST
    @FormUrlEncoded
    suspend fun insertErpCustInfo(@Url url: String = insertErpCustInfo, @Field("ErpCustId") ErpCustId: String, @Field("BranchNo") BranchNo: String, @Field("CustId") CustId: String): DefaultHttpResultWeixi<Any>

    // 删除 ERP门店
    @POST
    @FormUrlEncoded
    suspend fun deleteErpCustInfo(@Url url: String = deleteErpCustInfo, @Field("ErpCustId") ErpCustId: String, @Field("BranchNo") BranchNo: String, @Field("CustId") CustId: String): DefaultHttpResultWeixi<Any>


    // 商品 条形码
    @POST
    @FormUrlEncoded
    suspend fun searchItemPackage(@Url url: String, @Field("custId") CustId: String, @Field("branchNo") BranchNo: String, @Field("seacherData") ItemId: String): HttpResultWeixi<List<OtherPackageRespItem>, String?>

    //批量更新 商品
    @POST
    suspend fun batchUpdateItemInfos(@Url url: String = batchUpdateItemInfos, @Body req: BatchUpdateItemInfosReq): DefaultHttpResultWeixi<Any>

    //订货日 区域设置列表
    @POST
    @FormUrlEncoded
    fun getOrderDayRegionList(@Url url: String = getOrderDayRegionList, @Field("CustId") custId: String = AppHelper.getCustId(), @Field("BranchNo") branchNo: String = AppHelper.getShopCode()): io.reactivex.Observable<HttpResultWeixi<List<OrderDayRegionConfigResponse>, Any?>>

    //订货日 保存区域设置
    @POST
    fun saveOrderDayRegionList(@Url url: String = saveOrderDayRegionList, @Body requests: List<SaveRegionConfigRequest>): io.reactivex.Observable<HttpResultWeixi<List<OrderDayRegionConfigResponse>, Any>>

    //订货日 停订日期列表
    @POST
    @FormUrlEncoded
    fun getOrderDayBlackoutDateList(@Url url: String = getOrderDayBlackoutDateList, @Field("CustId") custId: String = AppHelper.getCustId(), @Field("BranchNo") branchNo: String = AppHelper.getShopCode()): io.reactivex.Observable<HttpResultWeixi<List<OrderDayBlackoutConfigResponse>, Any?>>

    //订货日 保存停订日期
    @POST
    fun saveOrderDayBlackoutDateList(@Url url: String = saveOrderDayBlackoutDateList, @Body requests: List<SaveBlackoutConfigRequest>): io.reactivex.Observable<HttpResultWeixi<List<OrderDayBlackoutConfigResponse>, Any>>

    /**
     * Holds the endpoint URL getters and the lazily built service. The getters have no backing
     * field: each read rebuilds its string from DOMAIN and PREFIX. A URL read before and after
     * isYunFan() changes can therefore differ.
     */
    companion object {

        // Re-evaluated on every read, not cached. Both branches end in "/", which PREFIX relies on
        // when it appends path segments. Retrofit's baseUrl also requires that trailing slash when
        // the service is built.
        private val DOMAIN: String
            get() = if (ErpVersionType.isYunFan()) "https://api-one.example/app/api/" else "https://shopservice.example/api/MerchantAssistantApi/"

        private val PREFIX: String
            get() = (if (ErpVersionType.isYunFan()) DOMAIN + "MerchantAssistantApi/" else DOMAIN) + "MPYouPi/"

        val updateCategoryItemInfo: String
            get() = PREFIX + "UpdateCategoryItemInfo"

        // The getCategory method declares its url with no default, so callers pass a URL
        // themselves. This getter is one such absolute URL.
        val getCategory: String
            get() = PREFIX + "GetCategory"

        // Uses the same PREFIX join as the other getters. insertCategoryItemsSup takes its url
        // without a default, so any value it gets comes from the caller.
        val insertCategoryItems: String
            get() = PREFIX + "InsertCategoryItems"

        // This is the default url of getItemList. The paging fields size and page are sent as form
        // text, and currversion may be null.
        val getItemListDWT: String
            get() = PREFIX + "GetItemListDWT"

        // This is the default url of DelCategoryItems, which posts a JSON DelCategoryItemsReq body
        // rather than form fields.
        val delCategoryItems: String
            get() = PREFIX + "DelCategoryItems"

        // delCategory declares its url without a default. The string here follows the same PREFIX
        // rule as the others.
        val delCategory: String
            get() = PREFIX + "DelCategory"

        // The endpoint name differs from the getter name: it ends in "InsertOrUpdateCategory".
        // insertCategory sends both name/pid and id, so one endpoint serves insert and update.
        val insertCategory: String
            get() = PREFIX + "InsertOrUpdateCategory"

        // searchItemList also has no default url. Its search text goes out under the form key
        // "seacherData", spelled exactly that way.
        val searchItemList: String
            get() = PREFIX + "SearchItemList"

        // This is the default url of getOrderDayRegionList. That method's CustId and BranchNo also
        // default, to AppHelper values read at call time.
        val getOrderDayRegionList: String
            get() = PREFIX + "GetOrderDayRegionList"

        // This is the default url of saveOrderDayRegionList. It posts the whole
        // List<SaveRegionConfigRequest> as one JSON array and gets the region list back in the
        // same wrapper type.
        val saveOrderDayRegionList: String
            get() = PREFIX + "SaveOrderDayRegionList"

        // This is the default url of getOrderDayBlackoutDateList. It takes the same form fields
        // and defaults as the region list.
        val getOrderDayBlackoutDateList: String
            get() = PREFIX + "GetOrderDayBlackoutDateList"

        // This is the default url of saveOrderDayBlackoutDateList, the JSON-array counterpart of
        // the blackout-date list call.
        val saveOrderDayBlackoutDateList: String
            get() = PREFIX + "SaveOrderDayBlackoutDateList"

        // This is a compile-time constant, not a URL, and it does not depend on DOMAIN or
        // isYunFan(). It keeps the same value in every build variant.
        const val ma_pr_get_branch_list2 = "ma_pr_get_branch_list2"



        // The service is built once, on first access, and reused afterwards; Kotlin's default lazy
        // mode synchronizes that first build across threads. Retrofit's baseUrl is fixed to DOMAIN
        // at that moment. The per-call URLs are absolute, though, so they still track isYunFan()
        // afterwards.
        val service: WholesaleService by lazy {
            val clientBuilder = okhttp3.OkHttpClient.Builder()
            // This is OkHttp's live application-interceptor list, so adding to it here has the
            // same effect as calling addInterceptor.
            val interceptors = clientBuilder.interceptors()
            // Added first, so it sees each request before the logging and Flipper interceptors,
            // and they see whatever it produced.
            interceptors.add(app.network.RequestInterceptor(0))
            // Runs second, so anything it logs already includes changes made by the interceptor
            // added before it.
            interceptors.add(app.util2.AppUtils.createLoggingInterceptor())
            // Appended last to the same list, so Flipper observes the request after the two
            // interceptors above have run.
            clientBuilder.addInterceptor(FlipperOkhttpInterceptor(netWorkPlugin))
            // Every interceptor must be added before build(), because later changes to the builder
            // do not affect this client.
            val client = clientBuilder.build()
            val retrofitBuilder = retrofit2.Retrofit.Builder()
            retrofitBuilder.client(client)
            // Only a relative @Url would resolve against this base. The companion getters produce
            // absolute https URLs, which Retrofit uses as given.
            retrofitBuilder.baseUrl(DOMAIN)
            // This is the only converter registered, so every @Body object and every response
            // wrapper is read and written through this Gson instance.
            retrofitBuilder.addConverterFactory(MyGsonConverterFactory.create(CustomGson.createDoubleGson()))
            // Needed for the methods that return io.reactivex.Observable. Suspend methods are
            // handled by Retrofit itself and do not use this adapter.
            retrofitBuilder.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
            // create() returns a dynamic proxy. Retrofit parses each method's annotations when
            // that method is first called, so a bad annotation surfaces at call time, not here.
            retrofitBuilder.build().create(WholesaleService::class.java)
        }

        // This is the target for insertYouPiUsers, whose own url parameter has no default. Its
        // mobile field may be null.
        val insertYouPiUsers: String
            get() = PREFIX + "InsertYouPiUsers"

        // This is the target for getYouPiUsers, whose url has no default. Its isBrPurchase field
        // is a Boolean there but a String in getYouPiUsersByMobile.
        val getYouPiUsers: String
            get() = PREFIX + "GetYouPiUsers"

        // This is the default url of getYouPiUsersByMobile.
        val getYouPiUsersByMobile: String
            get() = PREFIX + "GetYouPiUsersByMobile"

        // Two approveClient overloads share this default. One sends form fields; the other sends a
        // JSON ApproveClientInfo body to the same URL.
        val approveClient: String
            get() = PREFIX + "ApproveClient"


        // This is the default url of getWaitApproveList, which posts custId and branchNo as form
        // fields.
        val getWaitApproveList: String
            get() = PREFIX + "GetWaitApproveList"

        // The capitalization here differs from the method getWxaCodeUnLimit, which takes its url
        // without a default and never reads this getter itself.
        val getwxaCodeunLimit: String
            get() = PREFIX + "GetwxaCodeunLimit"


          //商品 图片 追加
          val barcodeImgAppendUploadOSS: String
              get() = PREFIX + "ItemImgAppendUploadOSS"



        // This is a fixed string constant beside the URL getters. It does not depend on DOMAIN, so
        // the ERP flag never changes it.
        const val ma_pr_get_customer_list_query = "ma_pr_get_customer_list_query" //客户列表 有皮，批发

        // This is a fixed constant like the one above, independent of DOMAIN and isYunFan().
        const val ma_pr_get_customer_SettleType = "ma_pr_get_customer_SettleType" //客户【结算方式】列表 有皮，批发

        // This is a fixed constant like the two above. Its value and its name are identical.
        const val ma_pr_get_customer_template_info = "ma_pr_get_customer_template_info" //获取【客户模板】

        //插入 修改 商品图片路径
        val insertOrUpdateItemImgs: String
            get() = PREFIX + "InsertOrUpdateItemImgs"

        //更新 商品 排序
        val updateItemRanking: String
            get() = PREFIX + "UpdateItemRanking"

        //置顶 商品
        val topItemRanking: String
            get() = PREFIX + "TopItemRanking"

        //批量更新 商品
        val batchUpdateItemInfos: String
            get() = PREFIX + "BatchUpdateItemInfosDWT"

        //设置商品促销
        val setItemPromotion: String
            get() = PREFIX + "SetItemPromotion"

        //          获取所有 促销接口
        val getPromotionImgList: String
            get() = PREFIX + "GetPromotionImgList"

        //          进行促销接口
        val insertPromotionImg: String
            get() = PREFIX + "InsertPromotionImg"

        //          删除促销接口
        val deletePromotionImg: String
            get() = PREFIX + "DeletePromotionImg"

        //          获取ERP 所有门店信息接口
        val getErpCustInfoList: String
            get() = PREFIX + "GetErpCustInfoList"

        //          添加ERP门店
        val insertErpCustInfo: String
            get() = PREFIX + "InsertErpCustInfo"

        //          删除 ERP门店
        val deleteErpCustInfo: String
            get() = PREFIX + "DeleteErpCustInfo"

        //          删除 商品 分类 关联
        val delCategoryItem: String
            get() = PREFIX + "DelCategoryItem"
        // 获取店铺  商品 的所有id
        val getCustAllItemNos: String
            get() = PREFIX + "GetCustAllItemNos"
        //          搜索商品其他包装
        val searchItemOtherPackageList: String
            get() = PREFIX + "SearchItemOtherPackageList"
        //          有皮商品 分类移动 接口
        val updateYouPiItemCategorySort: String
            get() = PREFIX + "UpdateYouPiItemCategorySort"
    }
}
