/*
 * Declares the Retrofit service through which the app makes its back-end calls. Retrofit builds
 * the implementation, and each method turns one request bean into an HTTP POST (or a GET for raw
 * downloads). The request goes to the address passed in the method's @Url argument, and the
 * configured converter decodes the reply. Most replies arrive in an HttpResult envelope whose
 * payload is a bean, a list of beans or a BaseData1 wrapper; requests are sent either as plain
 * beans or inside CommonRequest. Nearly all methods return an RxJava Observable that sends nothing
 * until subscribed, while the three upload methods return a Call; the interface itself declares no
 * fields.
 */
package com.garsavel.merchantassistant.net.service;

import com.garsavel.merchantassistant.bean.GetVipCzSuitReqBean;
import com.garsavel.merchantassistant.bean.ItemBrandBean;
import com.garsavel.merchantassistant.bean.ItemClsInfo;
import com.garsavel.merchantassistant.bean.ItemInfo;
import com.garsavel.merchantassistant.bean.ItemStockInfoBean;
import com.garsavel.merchantassistant.bean.StatusBean;
import com.garsavel.merchantassistant.bean.UploadBean;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.BranchTemplateList;
import com.garsavel.merchantassistant.db.bean.ClientInfo;
import com.garsavel.merchantassistant.db.bean.CustPrice;
import com.garsavel.merchantassistant.db.bean.DeliverySpecPrice;
import com.garsavel.merchantassistant.db.bean.Item;
import com.garsavel.merchantassistant.db.bean.ItemBarcode;
import com.garsavel.merchantassistant.db.bean.ItemBranchPrice;
import com.garsavel.merchantassistant.db.bean.ItemCls;
import com.garsavel.merchantassistant.db.bean.ItemDeliveryClassPrice;
import com.garsavel.merchantassistant.db.bean.ItemDeliveryPrice;
import com.garsavel.merchantassistant.db.bean.ItemSmprice;
import com.garsavel.merchantassistant.db.bean.ItemSup;
import com.garsavel.merchantassistant.db.bean.ItemTemplateList;
import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.db.bean.ItemUnitSubBarcode;
import com.garsavel.merchantassistant.db.bean.OperGrant;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.db.bean.PosCashier;
import com.garsavel.merchantassistant.db.bean.PosVipTypdDisc;
import com.garsavel.merchantassistant.db.bean.RegionInfo;
import com.garsavel.merchantassistant.db.bean.SpecPrice;
import com.garsavel.merchantassistant.db.bean.SupInfo;
import com.garsavel.merchantassistant.db.bean.SysSetting;
import com.garsavel.merchantassistant.db.bean.VipTypeBranchInfo;
import com.garsavel.merchantassistant.db.bean.VipTypeInfo;
import com.garsavel.merchantassistant.db.bean.kpos.SaleUploadReq;
import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AccessTokenReq;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.BatchNoReq;
import com.garsavel.merchantassistant.net.request.BranchNoReq;
import com.garsavel.merchantassistant.net.request.BranchPriceRowVersionReq;
import com.garsavel.merchantassistant.net.request.BranchReq;
import com.garsavel.merchantassistant.net.request.BranchRowVersionReq;
import com.garsavel.merchantassistant.net.request.CheckAppVersionReq;
import com.garsavel.merchantassistant.net.request.ClientReq;
import com.garsavel.merchantassistant.net.request.CustIdReq;
import com.garsavel.merchantassistant.net.request.DeleteItemClsReq;
import com.garsavel.merchantassistant.net.request.DeleteItemInfoReq;
import com.garsavel.merchantassistant.net.request.DeleteSheetReq;
import com.garsavel.merchantassistant.net.request.DeliverySpecPriceReq;
import com.garsavel.merchantassistant.net.request.ForceUserOfflineReq;
import com.garsavel.merchantassistant.net.request.GetCounterDetailReq;
import com.garsavel.merchantassistant.net.request.GetCounterGrantReq;
import com.garsavel.merchantassistant.net.request.GetCounterItemListReq;
import com.garsavel.merchantassistant.net.request.GetCounterListReq;
import com.garsavel.merchantassistant.net.request.GetDcBranchItemQtyReq;
import com.garsavel.merchantassistant.net.request.GetDcBranchItemQtyReqBatch;
import com.garsavel.merchantassistant.net.request.GetDcBranchItemQtyReqCommon;
import com.garsavel.merchantassistant.net.request.GetDownStampNewReq;
import com.garsavel.merchantassistant.net.request.GetItemDetailPreBeq;
import com.garsavel.merchantassistant.net.request.GetItemDetailReq;
import com.garsavel.merchantassistant.net.request.GetItemList2Req;
import com.garsavel.merchantassistant.net.request.GetItemSupListNewReq;
import com.garsavel.merchantassistant.net.request.GetItemUnitListReReq;
import com.garsavel.merchantassistant.net.request.GetLeagueBranchCreditReq;
import com.garsavel.merchantassistant.net.request.GetOperBatchSumReq;
import com.garsavel.merchantassistant.net.request.GetOperBatchsumCashierListReq;
import com.garsavel.merchantassistant.net.request.GetOperGrantRequest;
import com.garsavel.merchantassistant.net.request.GetPayAccountBeq;
import com.garsavel.merchantassistant.net.request.GetPaymentListsPayReq;
import com.garsavel.merchantassistant.net.request.GetPosItemDetailListReq;
import com.garsavel.merchantassistant.net.request.GetPreCheckDetailWhenStockTakingReq;
import com.garsavel.merchantassistant.net.request.GetPreCheckListsWhenStockTakingReq;
import com.garsavel.merchantassistant.net.request.GetPrintSettingReq;
import com.garsavel.merchantassistant.net.request.GetReturnBillDetailReq;
import com.garsavel.merchantassistant.net.request.GetReturnBillReq;
import com.garsavel.merchantassistant.net.request.GetShelfListRequest;
import com.garsavel.merchantassistant.net.request.GetStockSheetBriefListRequest;
import com.garsavel.merchantassistant.net.request.GetSupplierListQueryReq;
import com.garsavel.merchantassistant.net.request.GetUsableTicketByItemReq;
import com.garsavel.merchantassistant.net.request.GetUserFunctionsRequest;
import com.garsavel.merchantassistant.net.request.GetVipDetailReq;
import com.garsavel.merchantassistant.net.request.GetVipListReq;
import com.garsavel.merchantassistant.net.request.GetVipTypeRequest;
import com.garsavel.merchantassistant.net.request.GetZtSystemRetamountRequest;
import com.garsavel.merchantassistant.net.request.GoodsPriceTypeRequest;
import com.garsavel.merchantassistant.net.request.GoodsPriceTypeResponse;
import com.garsavel.merchantassistant.net.request.ICCardInnfoReq;
import com.garsavel.merchantassistant.net.request.InsertCounterInfoReq;
import com.garsavel.merchantassistant.net.request.InsertVipInfoReq;
import com.garsavel.merchantassistant.net.request.ItemBarcodeReq;
import com.garsavel.merchantassistant.net.request.ItemDeliveryClassPriceListReq;
import com.garsavel.merchantassistant.net.request.ItemDeliveryPriceReq;
import com.garsavel.merchantassistant.net.request.ItemNoRowVersionReq;
import com.garsavel.merchantassistant.net.request.ItemStockInfoReq;
import com.garsavel.merchantassistant.net.request.ItemSupReq;
import com.garsavel.merchantassistant.net.request.MasterInventoryReq;
import com.garsavel.merchantassistant.net.request.MasterPricingReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.request.OrderCheckReq;
import com.garsavel.merchantassistant.net.request.OrderCheckResp;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.request.OrderMasterResp;
import com.garsavel.merchantassistant.net.request.PayOrder1Req;
import com.garsavel.merchantassistant.net.request.PdaRestfulConfigReq;
import com.garsavel.merchantassistant.net.request.PostType;
import com.garsavel.merchantassistant.net.request.ProcurementOrderMasterReq;
import com.garsavel.merchantassistant.net.request.ProcurementStorageMasterReq;
import com.garsavel.merchantassistant.net.request.RechargePackageDetails;
import com.garsavel.merchantassistant.net.request.Refund1Req;
import com.garsavel.merchantassistant.net.request.RefundXQWMOrderReq;
import com.garsavel.merchantassistant.net.request.RegeditCashReq;
import com.garsavel.merchantassistant.net.request.RowBaseReq;
import com.garsavel.merchantassistant.net.request.RowVersionReq;
import com.garsavel.merchantassistant.net.request.SavePreCheckDetailReq;
import com.garsavel.merchantassistant.net.request.SaveUserFunctionsRequest;
import com.garsavel.merchantassistant.net.request.ShareOrderReq;
import com.garsavel.merchantassistant.net.request.SheetNoReq;
import com.garsavel.merchantassistant.net.request.ShengxianCartShopReq;
import com.garsavel.merchantassistant.net.request.ShengxianCartShopResp;
import com.garsavel.merchantassistant.net.request.ShengxianOrderListReq;
import com.garsavel.merchantassistant.net.request.ShengxianOrderListResp;
import com.garsavel.merchantassistant.net.request.ShopCartReq;
import com.garsavel.merchantassistant.net.request.ShopGuideReq;
import com.garsavel.merchantassistant.net.request.SupReq;
import com.garsavel.merchantassistant.net.request.TemplateListReq;
import com.garsavel.merchantassistant.net.request.UnitBranchPriceRowVersionReq;
import com.garsavel.merchantassistant.net.request.UpdateOnlineOrderReq;
import com.garsavel.merchantassistant.net.request.UserOfflineReq;
import com.garsavel.merchantassistant.net.request.VipCardCheckReq;
import com.garsavel.merchantassistant.net.request.VipTypeReq;
import com.garsavel.merchantassistant.net.request.WholeSaleOrderMasterReq;
import com.garsavel.merchantassistant.net.request.WholeSalePosPayssReq;
import com.garsavel.merchantassistant.net.request.WxVipCodeReq;
import com.garsavel.merchantassistant.net.request.XQWMOrderReq;
import com.garsavel.merchantassistant.net.request.ZhongTaiCashierLoginReq;
import com.garsavel.merchantassistant.net.request.ZhongTaiGetCardExVoReq;
import com.garsavel.merchantassistant.net.response.AdjustmentBean;
import com.garsavel.merchantassistant.net.response.AdjustmentReason;
import com.garsavel.merchantassistant.net.response.BaseData1;
import com.garsavel.merchantassistant.net.response.BaseRespData;
import com.garsavel.merchantassistant.net.response.BranchBean;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.GetBranchListForSettingBean;
import com.garsavel.merchantassistant.net.response.GetCounterGrantResp;
import com.garsavel.merchantassistant.net.response.GetCounterItemListResp;
import com.garsavel.merchantassistant.net.response.GetDcBranchItemQtyResp;
import com.garsavel.merchantassistant.net.response.GetLeagueBranchCreditResp;
import com.garsavel.merchantassistant.net.response.GetOperBatchSumResp;
import com.garsavel.merchantassistant.net.response.GetPayAccountResp;
import com.garsavel.merchantassistant.net.response.GetPaymentListsPayBean;
import com.garsavel.merchantassistant.net.response.GetPrintSettingResp;
import com.garsavel.merchantassistant.net.response.GetReturnBillDetailResp;
import com.garsavel.merchantassistant.net.response.GetReturnBillResp;
import com.garsavel.merchantassistant.net.response.GetSaleTicketPayBillResp;
import com.garsavel.merchantassistant.net.response.GetUsableTicketByItemResp;
import com.garsavel.merchantassistant.net.response.GetUserFunctionsResp;
import com.garsavel.merchantassistant.net.response.GetVipDetailResp;
import com.garsavel.merchantassistant.net.response.GetVipListResp;
import com.garsavel.merchantassistant.net.response.GetVipTypeResp;
import com.garsavel.merchantassistant.net.response.GetWarehouseItemUnitPriceListResponse;
import com.garsavel.merchantassistant.net.response.GetYuShangSysSettingResp;
import com.garsavel.merchantassistant.net.response.GetZtSystemRetamountResponse;
import com.garsavel.merchantassistant.net.response.GoodsLocation;
import com.garsavel.merchantassistant.net.response.ICCardRes;
import com.garsavel.merchantassistant.net.response.InsertCounterInfoResp;
import com.garsavel.merchantassistant.net.response.InsertVipInfoResp;
import com.garsavel.merchantassistant.net.response.InventoryBatchBean;
import com.garsavel.merchantassistant.net.response.ItemClsBean;
import com.garsavel.merchantassistant.net.response.ItemClsRespBean;
import com.garsavel.merchantassistant.net.response.ItemLifeCycleReq;
import com.garsavel.merchantassistant.net.response.ItemLifeCycleResp;
import com.garsavel.merchantassistant.net.response.ItemUnitBean;
import com.garsavel.merchantassistant.net.response.LevelBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.MerchantAssistantXQWMResp;
import com.garsavel.merchantassistant.net.response.PayAmountRespBean;
import com.garsavel.merchantassistant.net.response.PayOrder1RespBean;
import com.garsavel.merchantassistant.net.response.PdaRestfulConfigRsp;
import com.garsavel.merchantassistant.net.response.PreCheckDetailWhenStockTakingResp;
import com.garsavel.merchantassistant.net.response.ProcurementStorageDetail;
import com.garsavel.merchantassistant.net.response.RefundRespBean;
import com.garsavel.merchantassistant.net.response.RefundXQWMOrderResp;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.response.SelectPrepareInventoryBean;
import com.garsavel.merchantassistant.net.response.ShopGuideResp;
import com.garsavel.merchantassistant.net.response.ShoppeDetailResp;
import com.garsavel.merchantassistant.net.response.ShoppeListResp;
import com.garsavel.merchantassistant.net.response.UpdateWPTOrderStatusResp;
import com.garsavel.merchantassistant.net.response.VipInfoResp;
import com.garsavel.merchantassistant.net.response.WxVipCodeResp;
import com.garsavel.merchantassistant.net.youshu.bean.CardExVoResp;
import com.garsavel.merchantassistant.ui.mvp.model.GetUsableStockRequest;
import com.garsavel.merchantassistant.ui.mvp.model.GetUsableStockResponse;
import com.garsavel.merchantassistant.ui.mvvm.entity.SheetNoInfo;
import com.garsavel.merchantassistant.ui.mvvm.requestGoods.SmartGoodsDetailListReq;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * 获取RowVersion
     */
    @POST()
    io.reactivex.Observable<HttpResult<String>> requesRowVersion(@Url String url, @Body RowVersionReq requesRowVersionReq);

    /**
     * 普通上传图片
     */
    @POST()
    Call<Boolean> upLoadImage(@Url String url,
                             @Body RequestBody requestBody);

    /**
     * Unlike upLoadImage above, this decodes the reply into an UploadBean rather than a Boolean.
     * Both return a Call, so nothing is sent until the caller executes or enqueues it. A Call can
     * run only once; a retry needs a clone.
     */
    @POST()
    Call<UploadBean> upLoadImageYunFan(@Url String url,
                                       @Body RequestBody requestBody);

    /**
     * 分品类库存盘点进度保存
     */
    @POST
    io.reactivex.Observable<HttpResult<SaveRespBean>> savePreCheckDetail(@Url String url,
                                                            @Body SavePreCheckDetailReq body);

    /**
     * 分品类盘点明细
     */

    @POST
    io.reactivex.Observable<HttpResult<PreCheckDetailWhenStockTakingResp>> getPreCheckDetailWhenStockTakingReq(@Url String url,
                                                                                                   @Body GetPreCheckDetailWhenStockTakingReq getPreCheckDetailWhenStockTakingReq);

    /**
     * 分品类盘点主表
     */

    @POST
    io.reactivex.Observable<HttpResult<List<SelectPrepareInventoryBean>>> getPreCheckListsWhenStockTaking(@Url String url,
                                                                                              @Body GetPreCheckListsWhenStockTakingReq getPreCheckListsWhenStockTakingReq);

    /**
     * Sends the shelf query wrapped in CommonRequest and expects the rows inside a BaseData1
     * envelope within HttpResult. This nested reply shape is shared by many of the CommonRequest
     * endpoints here.
     */
    @POST
    io.reactivex.Observable<HttpResult<BaseData1<GoodsLocation>>> getPreCheckShelfList(@Url String url,
                                                                    @Body CommonRequest<GetShelfListRequest> body);

    /**
     * Sends only a sheet number. The reply payload is declared as a String, so the converter hands
     * it back as text rather than as a structured bean.
     */
    @POST
    io.reactivex.Observable<HttpResult<String>> updatePreCheckShelf(@Url String url,
                                                 @Body SheetNoReq body);

    /**
     * 获取指定 系统配置
     */

    @POST
    io.reactivex.Observable<HttpResult<BaseData1<GetZtSystemRetamountResponse>>> getZtSystemRetamount(@Url String url, @Body CommonRequest<GetZtSystemRetamountRequest> getZtSystemRetamountRequest);

    /**
     * 商品信息
     */
    @POST
    io.reactivex.Observable<HttpResult<GoodsPriceTypeResponse>> getAgencyAuthority(@Url String url, @Body CommonRequest<GoodsPriceTypeRequest> goodsPriceTypeRequest);

    /**
     * Uses OrderMasterReq, the same body type as getOriginalOrder, GetPurchaseOrderBranchList and
     * getOrderMaster. Here the payload is decoded as a list of GetSaleTicketPayBillResp, and only
     * the url passed in selects which server operation runs.
     */
    @POST
    io.reactivex.Observable<HttpResult<List<GetSaleTicketPayBillResp>>> getBillData(@Url String url,
                                                                         @Body OrderMasterReq orderMasterReq);

    /**
     * The parameter is named orderMasterReq but carries an OrderDetaiReq inside CommonRequest. The
     * reply is DetailBean rows inside BaseData1, the same shape returned by getRequestGoodsList
     * and getPosItemDetailListToZHJ.
     */
    @POST
    io.reactivex.Observable<HttpResult<BaseData1<DetailBean>>> getSalesReturnInfo(@Url String url,
                                                               @Body CommonRequest<OrderDetaiReq> orderMasterReq);

    /**
     * Returns the same reply shape as getSalesReturnInfo, so both can feed code that consumes
     * BaseData1 of DetailBean. The wrapped body here is a SmartGoodsDetailListReq from the ui
     * package.
     */
    @POST
    io.reactivex.Observable<HttpResult<BaseData1<DetailBean>>> getRequestGoodsList(@Url String url,
                                                                        @Body CommonRequest<SmartGoodsDetailListReq> orderMasterReq);



    //提货企业列表（KPOS使用）
    @POST
    io.reactivex.Observable<HttpResult<List<BranchInfo>>> getBranchList(@Url String url,
                                                            @Body ItemBarcodeReq itemBarcodereq);

    //规格单价查询
    @POST
    io.reactivex.Observable<HttpResult<List<SpecPrice>>> getSpecPrice(@Url String url,
                                                          @Body BranchNoReq branchNoReq);

    //获取时间
    @POST
    io.reactivex.Observable<HttpResult<String>> getSqlServerTime(@Url String url,
                                                     @Body RowBaseReq rowBaseReq);

    //参数行版本
    @POST
    io.reactivex.Observable<HttpResult<List<SysSetting>>> getSystemList(@Url String url,
                                                            @Body ClientReq clientReq);


    /**
     * Sends a CustIdReq even though the parameter is named branchNoReq; the declared type, not the
     * name, decides what is serialized. The payload is a list of GetYuShangSysSettingResp rows.
     */
    @POST
    io.reactivex.Observable<HttpResult<List<GetYuShangSysSettingResp>>> getYuShangSysSetting(@Url String url, @Body CustIdReq branchNoReq);


    /**
     * Takes the same ClientReq body as getSystemList, getItemClass, getItemBrandBean and
     * getClientInfo. Only the url and the declared list element type tell these apart; here the
     * elements are ItemCls.
     */
    @POST
    io.reactivex.Observable<HttpResult<List<ItemCls>>> getItemCls(@Url String url,
                                                      @Body ClientReq clientReq);

    /**
     * Returns region rows for a BranchNoReq body, the same body type getSpecPrice sends.
     * getBranchRegionList just below uses its own request and response types instead.
     */
    @POST
    io.reactivex.Observable<HttpResult<List<RegionInfo>>> getRegionInfo(@Url String url,
                                                            @Body BranchNoReq branchNoReq);

    /**
     * Regions of the branches, for the order-day region picker.
     */
    @POST
    io.reactivex.Observable<HttpResult<List<com.garsavel.merchantassistant.net.response.GetBranchRegionListResponse>>> getBranchRegionList(
            @Url String url, @Body com.garsavel.merchantassistant.net.request.GetBranchRegionListRequest request);

    //获取订单提货企业列表
    @POST
    io.reactivex.Observable<HttpResult<List<BranchInfo>>> GetPurchaseOrderBranchList(@Url String url, @Body OrderMasterReq orderMasterReq);
    /**
     * 验证接口
     */
    @POST()
    io.reactivex.Observable<HttpResult<String>> getAccessToken(@Url String url,
                                                   @Body AccessTokenReq accessTokenReq);

    //商品列表查询
    @POST
    io.reactivex.Observable<HttpResult<List<Item>>> GetItemList(@Url String url,
                                                    @Body ItemNoRowVersionReq body);

    /**
     * 删除单据
     */
    @POST()
    io.reactivex.Observable<HttpResult<BaseRespData<String>>> deleteSheet(@Url String url,
                                                              @Body DeleteSheetReq deleteSheetReq);

    /**
     * 删除单据
     */
    @POST()
    io.reactivex.Observable<HttpResult> DeleteSheet(@Url String url,
                                        @Body DeleteSheetReq deleteSheetReq);
    //商品查询
    @POST
    io.reactivex.Observable<HttpResult<List<ItemInfo>>> getItemInfoList(@Url String url,
                                                            @Body GetItemList2Req getItemList2Req);

    //根据规格条码获取价格
    @POST
    io.reactivex.Observable<HttpResult<List<ItemSmprice>>> getItemSmPriceList(@Url String url,
                                                                  @Body BranchRowVersionReq slopecar);

    //根据条码获取单品供应商
    @POST
    io.reactivex.Observable<HttpResult<List<ItemSup>>> getItemSupListNew(@Url String url,
                                                             @Body GetItemSupListNewReq getItemSupListNewReq);
    /**
     * Returns delivery prices per specification as a plain list. DeliverySpecPriceReq is sent only
     * by this method in this interface.
     */
    @POST
    io.reactivex.Observable<HttpResult<List<DeliverySpecPrice>>> getDeliverySpecPrice(@Url String url,
                                                                          @Body DeliverySpecPriceReq deliverySpecPriceReq);
    //获取资料操作员
    @POST
    io.reactivex.Observable<HttpResult<List<Operator>>> getOperatorList(@Url String url,
                                                            @Body BranchRowVersionReq operatorReq);

    /*获取单据详情*/
    @POST
    io.reactivex.Observable<HttpResult<List<DetailBean>>> getOrderDetai(@Url String url,
                                                            @Body OrderDetaiReq orderDetaiReq);

    /**
     * Shares OrderDetaiReq with getOrderDetai, getBranchBean, getPayAmount and
     * getDiscardSalesOrder. Here the payload is decoded as a list of ProcurementStorageDetail
     * rows.
     */
    @POST
    io.reactivex.Observable<HttpResult<List<ProcurementStorageDetail>>> getProcurementStorageDetail(@Url String url,
                                                                                 @Body OrderDetaiReq orderDetaiReq);

    /*获取自提单据表数据所有*/
    @POST
    io.reactivex.Observable<HttpResult<List<BranchBean>>> getBranchBean(@Url String url,
                                                            @Body OrderDetaiReq orderDetaiReq);

    /**
     * 获取二级品类
     */
    @POST
    io.reactivex.Observable<HttpResult<List<ItemClsBean>>> getItemClass(@Url String url,
                                                            @Body ClientReq body);

    /**
     * 获取品牌
     */
    @POST
    io.reactivex.Observable<HttpResult<List<ItemBrandBean>>> getItemBrandBean(@Url String url,
                                                                  @Body ClientReq body);

    /**
     * 获取配送级别
     */
    @POST
    io.reactivex.Observable<HttpResult<List<LevelBean>>> getLevel(@Url String url,
                                                      @Body RowBaseReq body);

    /*获取支付信息*/
    @POST
    io.reactivex.Observable<HttpResult<PayAmountRespBean>> getPayAmount(@Url String url,
                                                            @Body OrderDetaiReq orderDetaiReq);

    /*整单弃单接口*/
    @POST
    io.reactivex.Observable<HttpResult> getDiscardSalesOrder(@Url String url,
                                                 @Body OrderDetaiReq orderDetaiReq);

    //营销兑赠券
    @POST()
    io.reactivex.Observable<MerchantAssistantXQWMResp> MerchantAssistant2InsertXQWMOrder(@Url String url,
                                                                             @Body XQWMOrderReq xqwmOrderReq);

    //查询原始单据
    @POST()
    io.reactivex.Observable<HttpResult<List<MasterBean>>> getOriginalOrder(@Url String url,
                                                               @Body OrderMasterReq orderMasterReq);

    //新版查询原始单据
    @POST()
    io.reactivex.Observable<HttpResult<BaseData1<MasterBean>>> getOriginalOrderCommon(@Url String url,
                                                                          @Body CommonRequest<OrderMasterReq> commonRequest);

    /**
     * Looks up a procurement order by sheet number. The body is wrapped in CommonRequest, but the
     * reply is a bare OrderMasterResp inside HttpResult with no BaseData1 layer.
     * getWholeSaleOrderBySheetNo returns the same type.
     */
    @POST()
    io.reactivex.Observable<HttpResult<OrderMasterResp>> getProcurementOrderBySheetNo(@Url String url,
                                                                   @Body CommonRequest<ProcurementOrderMasterReq> commonRequest);

    /**
     * Returns the same OrderMasterResp type as getProcurementOrderBySheetNo, so one handler can
     * serve both. Only the wrapped request type, WholeSaleOrderMasterReq, and the url differ.
     */
    @POST()
    io.reactivex.Observable<HttpResult<OrderMasterResp>> getWholeSaleOrderBySheetNo(@Url String url,
                                                                 @Body CommonRequest<WholeSaleOrderMasterReq> commonRequest);

    /**
     * Returns an OrderCheckResp directly inside HttpResult. Like the two lookups above, it wraps
     * its request in CommonRequest but has no BaseData1 layer in the reply.
     */
    @POST()
    io.reactivex.Observable<HttpResult<OrderCheckResp>> checkOrderStatus(@Url String url,
                                                      @Body CommonRequest<OrderCheckReq> commonRequest);

    //查询订单
    @POST()
    io.reactivex.Observable<HttpResult<List<MasterBean>>> getOrderMaster(@Url String url,
                                                             @Body OrderMasterReq orderMasterReq);

    //购物车信息
    @POST()
    io.reactivex.Observable<HttpResult<List<DetailBean>>> getShopCart(@Url String url,
                                                          @Body ShopCartReq shopCartReq);

    /*搜索批次商品详情*/
    @POST()
    io.reactivex.Observable<HttpResult<DetailBean>> getPosItemDetail(@Url String url,
                                                              @Body GetItemDetailReq body);

    /*搜索商品详情*/
    @POST()
    io.reactivex.Observable<HttpResult<List<DetailBean>>> getPosItemDetailList(@Url String url,
                                                              @Body GetPosItemDetailListReq getPosItemDetailListReq);

    /*搜索商品详情*/
    @POST()
    io.reactivex.Observable<HttpResult<BaseData1<DetailBean>>> getPosItemDetailListToZHJ(@Url String url,@Body CommonRequest<GetPosItemDetailListReq> getPosItemDetailListReq);

    /*搜索VIP折扣*/
    @POST()
    io.reactivex.Observable<HttpResult<BaseData1<PosVipTypdDisc>>> getPosVipTypeDiscList(@Url String url,@Body CommonRequest<VipTypeReq> body);

    /**
     * Returns VIP type rows in a BaseData1 envelope. It takes the same CommonRequest<VipTypeReq>
     * body type as getPosVipTypeDiscList, so one request object type serves both urls.
     */
    @POST()
    io.reactivex.Observable<HttpResult<BaseData1<VipTypeInfo>>> getVipTypeList(@Url String url,@Body CommonRequest<VipTypeReq> body);

    /**
     * The wrapped body is typed as Object, so the compiler checks none of its fields and the
     * converter serializes whatever value is passed. getOtherPayWay and getAdjustmentReasonList
     * take the same open type.
     */
    @POST()
    io.reactivex.Observable<HttpResult<BaseData1<VipTypeBranchInfo>>> getVipTypeBranchList(@Url String url,@Body CommonRequest<Object> body);

    //付款1
    @POST()
    io.reactivex.Observable<HttpResult<PayOrder1RespBean>> payOrder1(@Url String url,
                                                         @Body PayOrder1Req payOrder1Req);

    /**
     * Has the same request bean, response bean and annotations as payOrder1. The two differ only
     * in the url the caller supplies.
     */
    @POST()
    io.reactivex.Observable<HttpResult<PayOrder1RespBean>> payOrder2(@Url String url,
                                                         @Body PayOrder1Req payOrder1Req);

    /**
     * Posts a SaleUploadReq from the kpos bean package, although the parameter keeps the name
     * payOrder1Req. The reply payload is declared as an untyped Object.
     */
    @POST()
    io.reactivex.Observable<HttpResult<Object>> payOrder3(@Url String url,
                                              @Body SaleUploadReq payOrder1Req);

    /**
     * Uses the raw HttpResult type with no type argument, so the payload has no declared type and
     * callers get no compile-time checks on it. wsfund2 has an identical signature and differs
     * only in its url.
     */
    @POST()
    io.reactivex.Observable<HttpResult> wsfund1(@Url String url,
                             @Body WholeSalePosPayssReq wholeSalePosPayssReq);

    /**
     * Takes the same WholeSalePosPayssReq body and returns the same raw HttpResult as wsfund1.
     */
    @POST()
    io.reactivex.Observable<HttpResult> wsfund2(@Url String url,
                             @Body WholeSalePosPayssReq wholeSalePosPayssReq);

    /*获取非现金支付方式*/
    @POST()
    io.reactivex.Observable<HttpResult<List<GetPaymentListsPayBean>>> getPaymentListsPay(@Url String url,
                                                                             @Body GetPaymentListsPayReq getPaymentListsPayReq);
    //退款1
    @POST()
    io.reactivex.Observable<HttpResult<RefundRespBean>> refund1(@Url String url,
                                                    @Body Refund1Req refund1Req);

    //退款2
    @POST()
    io.reactivex.Observable<HttpResult<RefundRespBean>> refund2(@Url String url,
                                                    @Body Refund1Req refund1Req);

    /*获取储值支付方式*/
    @POST()
    io.reactivex.Observable<HttpResult<BaseData1<GetPaymentListsPayBean>>> getOtherPayWay(@Url String url,
                                                                              @Body CommonRequest<Object> body);

    //获取sectors和pwd
    @POST()
    io.reactivex.Observable<HttpResult<ICCardRes>> getSectorAndPwd(@Url String url,
                                                       @Body ICCardInnfoReq iCCardInnfoReq);
    //上传数据到员工卡
    @POST()
    io.reactivex.Observable<HttpResult<String>> regeditCash(@Url String url,
                                                @Body RegeditCashReq regeditCashReq);

    //VIP
    //批量插入会员
    @POST()
    io.reactivex.Observable<HttpResult<InsertVipInfoResp>> insertVipInfo(@Url String url,
                                                             @Body InsertVipInfoReq insertVipInfoReq);

    //vip明细
    @POST()
    io.reactivex.Observable<HttpResult<VipInfoResp>> getVipPayDetail(@Url String url,
                                                         @Body VipCardCheckReq vc);

    //删除零售商品
    @POST()
    io.reactivex.Observable<HttpResult<Object>> deleteItemInfo(@Url String url,
                                                   @Body CommonRequest<DeleteItemInfoReq> body);

    //删除品类
    @POST()
    io.reactivex.Observable<HttpResult<Object>> deleteItemCls(@Url String url,
                                                   @Body CommonRequest<DeleteItemClsReq> body);
    /**
     * Takes a SupReq and decodes a single SupInfo, whereas getSupItem below takes the same SupReq
     * and decodes a list of SupInfo. The method chosen has to match the shape the url actually
     * returns.
     */
    @POST()
    io.reactivex.Observable<HttpResult<SupInfo>> getSupItemInfo(@Url String url,
                                                    @Body SupReq body);

    /**
     * Requests the supplier list with an ItemBarcodeReq body. getBranchList, getItemBarcodeList,
     * getItemUnitSubBarcodeList, getCustomerList and getCustpriceList send the same type, so the
     * url alone selects the operation.
     */
    @POST()
    io.reactivex.Observable<HttpResult<List<SupInfo>>> getSupplierList(@Url String url,
                                                           @Body ItemBarcodeReq body);

    //修改企业
    @POST()
    io.reactivex.Observable<HttpResult<SheetNoInfo>> getUpdateSupInfo(@Url String url,
                                                          @Body SupInfo supInfo);

    /**
     * Sends an UpdateOnlineOrderReq and decodes the reply payload as UpdateWPTOrderStatusResp.
     */
    @POST()
    io.reactivex.Observable<HttpResult<UpdateWPTOrderStatusResp>> UpdateOnlineOrder(@Url String url,
                                                                        @Body UpdateOnlineOrderReq body);

    /**
     * This is the first of four saveOrder overloads, which differ only in body type and all decode
     * SaveRespBean. Java chooses among them at compile time from the static type of the body
     * argument, so a bare null body is ambiguous and will not compile.
     */
    @POST()
    io.reactivex.Observable<HttpResult<SaveRespBean>> saveOrder(@Url String url,
                                                        @Body ProcurementStorageMasterReq body);

    //供应商详情
    @POST()
    io.reactivex.Observable<HttpResult<List<SupInfo>>> getSupItem(@Url String url,
                                                      @Body SupReq supReq);

    /**
     * Sends a ShopGuideReq and returns a plain list of ShopGuideResp rows.
     */
    @POST()
    io.reactivex.Observable<HttpResult<List<ShopGuideResp>>> getClerList(@Url String url,
                                                            @Body ShopGuideReq shopGuideReq);

    //修改商品所属品类
    @POST()
    io.reactivex.Observable<HttpResult<ItemClsRespBean>> getUpdateItemClsInfo(@Url String url,
                                                                  @Body ItemClsInfo supInfo);

    /**
     * Returns VIP types in a BaseData1 envelope, using its own GetVipTypeRequest. It is separate
     * from getVipTypeList, which sends a VipTypeReq and decodes VipTypeInfo rows.
     */
    @POST()
    io.reactivex.Observable<HttpResult<BaseData1<GetVipTypeResp>>> getVipType(@Url String url,
                                                                  @Body CommonRequest<GetVipTypeRequest> body);

    //微信获取对应会员卡号
    @POST()
    io.reactivex.Observable<WxVipCodeResp> getWxCardNum(@Url String url,@Body WxVipCodeReq body);

    /*通信状态*/
    @POST()
    io.reactivex.Observable<HttpResult<List<StatusBean>>> getStatus(@Url String url,
                                                        @Body PostType stockTypeCheckedListBean);

    /*获取营销费用记录*/
    @POST()
    io.reactivex.Observable<HttpResult<List<GetReturnBillResp>>> getReturnBill(@Url String url,
                                                             @Body GetReturnBillReq getReturnBillReq);

    /*获取营销费用记录*/
    @POST()
    io.reactivex.Observable<HttpResult<GetReturnBillDetailResp>> getReturnBillDetail(@Url String url,
                                                                         @Body GetReturnBillDetailReq getReturnBillDetailReq);

    /*更新门店营销*/
    @POST()
    io.reactivex.Observable<HttpResult<SaveRespBean>> saveOrder(@Url String url,
                                                    @Body MasterPricingReq masterPricingReq);
    /*更新门店盘点*/
    @POST()
    io.reactivex.Observable<HttpResult<SaveRespBean>> saveOrder(@Url String url,
                                                    @Body MasterInventoryReq masterInventoryReq);

    /*更新门店营销*/
    @POST()
    io.reactivex.Observable<HttpResult<SaveRespBean>> saveOrder(@Url String url,
                                                    @Body MasterReq saleOrder);

    /**
     * Shares CommonRequest<AuditOrderReq> with priceTagAudit and returns an untyped Object
     * payload. auditOrder further down sends the same AuditOrderReq unwrapped and returns the raw
     * HttpResult.
     */
    @POST()
    io.reactivex.Observable<HttpResult<Object>> inventoryAudit(@Url String url,
                                    @Body CommonRequest<AuditOrderReq> saleOrder);

    /**
     * Has the same wrapped body and untyped Object payload as inventoryAudit; only the url
     * differs.
     */
    @POST()
    io.reactivex.Observable<HttpResult<Object>> priceTagAudit(@Url String url,
                                                   @Body CommonRequest<AuditOrderReq> saleOrder);
    /*分享订单*/
    @POST()
    io.reactivex.Observable<HttpResult> shareOrder(@Url String url,
                                       @Body ShareOrderReq shareOrderReq);

    /*保存商品单位列表*/
    @POST()
    io.reactivex.Observable<HttpResult> saveItemUnit(@Url String url,
                                         @Body ItemUnitBean unitBean);

    /**
     * Uses ItemSupReq and decodes ItemSup rows, the same element type getItemSupListNew decodes
     * from a GetItemSupListNewReq body.
     */
    @POST
    io.reactivex.Observable<HttpResult<List<ItemSup>>> gtItemSupList(@Url String url, @Body ItemSupReq itemSupReq);
    /*验证应用Id*/
    @POST()
    io.reactivex.Observable<HttpResult<Object>> checkGrantState(@Url String url,
                                                    @Body AccessTokenReq accessTokenReq);

    /*匹配应用*/
    @POST()
    io.reactivex.Observable<HttpResult<List<OperGrant>>> getOperGrant(@Url String url,@Body GetOperGrantRequest getOperGrantRequest);

    /**
     * Returns adjustment reasons in a BaseData1 envelope. The CommonRequest payload is typed
     * Object, so the compiler checks none of its fields.
     */
    @POST()
    io.reactivex.Observable<HttpResult<BaseData1<AdjustmentReason>>> getAdjustmentReasonList(@Url String url,@Body CommonRequest<Object> body);

    /**
     * Sends a GetVipCzSuitReqBean from the bean package and decodes a list of
     * RechargePackageDetails. That class sits in the request package even though it is the
     * response here.
     */
    @POST()
    io.reactivex.Observable<HttpResult<List<RechargePackageDetails>>> getVipCzSuit(@Url String url,
                                                                  @Body GetVipCzSuitReqBean body);

    /**
     * Sends a CheckAppVersionReq and gets the payload back as a plain String. Any structure inside
     * that String is left for the caller to parse.
     */
    @POST()
    io.reactivex.Observable<HttpResult<String>>checkVersion(@Url String url,
                                                @Body CheckAppVersionReq getLatestVersionReq);

    /*实体卡散户散户同步个人信息*/
    @POST()
    io.reactivex.Observable<HttpResult<BaseData1<InsertCounterInfoResp>>> insertCounterInfo(@Url String url,
                                                                 @Body CommonRequest<InsertCounterInfoReq> bodyCommonRequest);

    /*注销其它客户端登录*/
    @POST()
    io.reactivex.Observable<HttpResult<String>> forceUserOffline(@Url String url,
                                                     @Body ForceUserOfflineReq forceUserOfflineReq);

    /*获取其它客户端登录信息*/
    @POST()
    io.reactivex.Observable<HttpResult<String>> userOffline(@Url String url,
                                                @Body UserOfflineReq userOfflineReq);

    /*获取商品详情(商品详情页面使用)*/
    @POST()
    io.reactivex.Observable<HttpResult<List<DetailBean>>>getItemDetailPre(@Url String url,@Body GetItemDetailPreBeq body);

    /*获取额度*/
    @POST()
    io.reactivex.Observable<HttpResult<List<GetOperBatchSumResp>>> getOperBatchSum(@Url String url,
                                                                       @Body GetOperBatchSumReq getOperBatchSumReq);
    /**
     * Sends an unwrapped AuditOrderReq and returns the raw HttpResult, so the payload has no
     * declared type. inventoryAudit and priceTagAudit wrap the same request in CommonRequest
     * instead.
     */
    @POST()
    io.reactivex.Observable<HttpResult> auditOrder(@Url String url,
                                       @Body AuditOrderReq auditOrderReq);

    /*获取批发企业商品所有单位对应的价格*/
    @POST()
    io.reactivex.Observable<HttpResult<List<ItemUnit>>> getItemUnitList(@Url String url,
                                                            @Body GetItemUnitListReReq getItemUnitListReReq);

    /*获取商品库存信息*/
    @POST()
    io.reactivex.Observable<HttpResult<ItemStockInfoBean>> GetItemStockInfo(@Url String url,
                                                                @Body ItemStockInfoReq itemStockInfoReq);

    /*客户列表*/
    @POST()
    io.reactivex.Observable<HttpResult<List<ClientInfo>>> getClientInfo(@Url String url, @Body ClientReq clientReq);

    /**
     * Returns customer rows in a BaseData1 envelope, requested with a
     * CommonRequest<OrderDetaiReq>. getClientInfo above returns the same ClientInfo element as a
     * plain list from a ClientReq.
     */
    @POST()
    io.reactivex.Observable<HttpResult<BaseData1<ClientInfo>>> getFreshCustomerList(@Url String url, @Body CommonRequest<OrderDetaiReq> body);

    /*停止其他客户单据*/
    @POST()
    io.reactivex.Observable<HttpResult<BaseData1<Object>>> stopRequestOrder(@Url String url,@Body CommonRequest<OrderDetaiReq> body);


    /*获取扫码后对应的商品编码*/
    @POST()
    io.reactivex.Observable<HttpResult<List<ItemBarcode>>> getItemBarcodeList(@Url String url,
                                                                  @Body ItemBarcodeReq itemBarcodeListReq);

    /*获取扫码后对应的商品编码*/
    @POST()
    io.reactivex.Observable<HttpResult<List<ItemUnitSubBarcode>>> getItemUnitSubBarcodeList(@Url String url,
                                                          @Body ItemBarcodeReq unitSubBarcode);


    /*跨批发公司获取门店信息*/
    @POST()
    io.reactivex.Observable<HttpResult<List<BranchInfo>>>getBranchListQuery(@Url String url,@Body BranchReq branchReq);

    /*获取单据*/
    @POST()
    io.reactivex.Observable<HttpResult<ShengxianOrderListResp>> getShengxianOrderList(@Url String url,
                                                                         @Body CommonRequest<ShengxianOrderListReq> body);
    @GET
    io.reactivex.Observable<ResponseBody> getCloudBarcode(@Url String url);

    /*客户选中*/
    @POST()
    io.reactivex.Observable<HttpResult<CardExVoResp>> getCardExVo(@Url String url,
                                                               @Body ZhongTaiGetCardExVoReq body);


    /*获取历史批次商品详情*/
    @POST()
    io.reactivex.Observable<HttpResult<List<InventoryBatchBean>>> getInventoryBatch(@Url String url,
                                                                        @Body BatchNoReq body);

    /*重置商品生命周期*/
    @POST()
    io.reactivex.Observable<HttpResult<BaseData1<ItemLifeCycleResp>>> getItemLifeCycle(@Url String url,
                                                                           @Body CommonRequest<ItemLifeCycleReq> body);

    /**
     * Returns item templates in a BaseData1 envelope via CommonRequest. getItemTemplateList below
     * sends the same TemplateListReq unwrapped and decodes a plain list of the same
     * ItemTemplateList element.
     */
    @POST()
    io.reactivex.Observable<HttpResult<BaseData1<ItemTemplateList>>>getItemTemplateListByCommon(@Url String url,
                                                                                    @Body CommonRequest<TemplateListReq> body);
    /**
     * Sends an unwrapped TemplateListReq and returns branch templates as a plain list of
     * BranchTemplateList.
     */
    @POST()
    io.reactivex.Observable<HttpResult<List<BranchTemplateList>>>getBranchTemplateList(@Url String url,
                                                          @Body TemplateListReq body);
    /**
     * Is the unwrapped counterpart of getItemTemplateListByCommon: it takes the same
     * TemplateListReq and returns a plain list rather than BaseData1.
     */
    @POST()
    io.reactivex.Observable<HttpResult<List<ItemTemplateList>>>getItemTemplateList(@Url String url,
                                                          @Body TemplateListReq body);

    /*获取盘点进销存数据*/
    @POST()
    io.reactivex.Observable<HttpResult<List<AdjustmentBean>>> getAdjustmentData(@Url String url,
                                                                    @Body GetStockSheetBriefListRequest getStockSheetBriefListRequest);

    /**
     * Sends a wrapped ShengxianCartShopReq and returns a ShengxianCartShopResp directly inside
     * HttpResult. Like getShengxianOrderList, it has no BaseData1 layer.
     */
    @POST
    io.reactivex.Observable<HttpResult<ShengxianCartShopResp>> getShengxianShopCart(@Url String url, @Body CommonRequest<ShengxianCartShopReq> commonRequest);
    @Streaming
    @GET()
    io.reactivex.Observable<ResponseBody> downloadFile(@Url String url);
    /**
     * Sends a multipart POST and adds each element of the list as one part, in list order. It
     * returns a Call rather than an Observable, so it runs only when the caller executes or
     * enqueues it, and the payload is decoded as a String.
     */
    @Multipart()
    @POST
    Call<HttpResult<String>> upLoadFile(@Url String url, @Part List<MultipartBody.Part> imgs);

    /** 退货查询 */
    @POST
    io.reactivex.Observable<RefundXQWMOrderResp> refundXQWMOrder(@Url String url, @Body RefundXQWMOrderReq commonRequest);

    /** 获取默认打印标签信息 */
    @POST
    io.reactivex.Observable<HttpResult<GetPrintSettingResp>> getPrintSetting(@Url String url, @Body GetPrintSettingReq getVersionReq);

    /** 获取客户 */
    @POST
    io.reactivex.Observable<HttpResult<List<ClientInfo>>> getCustomerList(@Url String url, @Body ItemBarcodeReq getVersionReq);

    /** 获取客户价格 */
    @POST
    io.reactivex.Observable<HttpResult<List<CustPrice>>> getCustpriceList(@Url String url, @Body ItemBarcodeReq getVersionReq);

    /** 获取供应商 */
    @POST
    io.reactivex.Observable<HttpResult<List<SupInfo>>> getSupInfo(@Url String url, @Body GetSupplierListQueryReq getSuplier);

    /** 跨品牌：获取门店信息 */
    @POST
    io.reactivex.Observable<HttpResult<List<BranchInfo>>> getBranchList2(@Url String url, @Body BranchReq branchNoReq);

    /**
     * Posts a ClientInfo bean directly as the body, the same type that getClientInfo decodes, and
     * receives a String payload.
     */
    @POST()
    io.reactivex.Observable<HttpResult<String>> saveClient(@Url String url,
                                               @Body ClientInfo clientInfo);


    /** 获取门店客户 */
    @POST
    io.reactivex.Observable<HttpResult<List<GetBranchListForSettingBean>>> getBranchListForSetting(@Url String url, @Body CustIdReq branchInfoReq);


    /** 获取单个商品的多个库存 */
    @POST
    io.reactivex.Observable<HttpResult<BaseData1<GetDcBranchItemQtyResp>>> getDcBranchItemQty(@Url String url, @Body CommonRequest<GetDcBranchItemQtyReqCommon> getDcBranchItemQty);


    /** 获取单个商品的多个库存 */
    @POST
    io.reactivex.Observable<HttpResult<BaseData1<GetDcBranchItemQtyResp>>> getDcBranchItemQtyBatch(@Url String url, @Body CommonRequest<GetDcBranchItemQtyReqBatch> getDcBranchItemQty);
    /** 获取单个商品的多个库存 */
    @POST
    io.reactivex.Observable<HttpResult<GetDcBranchItemQtyResp>> getDcBranchItemQty(@Url String url, @Body GetDcBranchItemQtyReq getDcBranchItemQty);

    /**
     * Sends a wrapped request and gets a BaseData1 reply. Its request and response types come from
     * the ui.mvp.model package rather than the net packages.
     */
    @POST
    io.reactivex.Observable<HttpResult<BaseData1<GetUsableStockResponse>>> getUsableStock(@Url String url, @Body CommonRequest<GetUsableStockRequest> getUsableStockRequest);

    /** 中台专用 */
    @POST
    io.reactivex.Observable<HttpResult<BaseData1<String>>> getMaPrGetItemBySupNo(@Url String url, @Body CommonRequest<OrderDetaiReq> orderDetailBody);


    /**
     * Returns a plain list of ShoppeListResp rows. The parameter named orderDetailBody carries a
     * GetCounterListReq.
     */
    @POST
    io.reactivex.Observable<HttpResult<List<ShoppeListResp>>> getCounterList(@Url String url, @Body GetCounterListReq orderDetailBody);


    /**
     * Sends an unwrapped GetLeagueBranchCreditReq and returns a single GetLeagueBranchCreditResp
     * inside HttpResult.
     */
    @POST
    io.reactivex.Observable<HttpResult<GetLeagueBranchCreditResp>> getLeagueBranchCredit(@Url String url, @Body GetLeagueBranchCreditReq orderDetailBody);

    /**
     * Returns a single GetVipDetailResp object. getVipList below returns list rows of a different
     * type, GetVipListResp.
     */
    @POST
    io.reactivex.Observable<HttpResult<GetVipDetailResp>> getVipDetail(@Url String url, @Body GetVipDetailReq orderDetailBody);

    /**
     * Returns one ShoppeDetailResp, which pairs with getCounterList and its ShoppeListResp rows.
     */
    @POST
    io.reactivex.Observable<HttpResult<ShoppeDetailResp>> getCounterDetail(@Url String url, @Body GetCounterDetailReq getCounterDetailReq);

    /**
     * Sends a GetVipListReq and returns a plain list of GetVipListResp rows.
     */
    @POST
    io.reactivex.Observable<HttpResult<List<GetVipListResp>>> getVipList(@Url String url, @Body GetVipListReq getVipListReq);

    /**
     * Decodes GetUsableTicketByItemResp straight from the body with no HttpResult envelope, so
     * code written for HttpResult replies does not fit this one.
     */
    @POST
    io.reactivex.Observable<GetUsableTicketByItemResp> getUsableTicketByItem(@Url String url, @Body GetUsableTicketByItemReq getVipListReq);


    /**
     * Sends a GetCounterItemListReq, whose parameter is named getVipListReq, and returns a plain
     * list of GetCounterItemListResp.
     */
    @POST
    io.reactivex.Observable<HttpResult<List<GetCounterItemListResp>>> getCounterItemList(@Url String url, @Body GetCounterItemListReq getVipListReq);

    /**
     * Sends a GetCounterGrantReq and returns the grants as one GetCounterGrantResp object.
     */
    @POST
    io.reactivex.Observable<HttpResult<GetCounterGrantResp>> getCounterGrant(@Url String url, @Body GetCounterGrantReq counterGrantReq);

    /**
     * Sends a GetDownStampNewReq and returns the payload as a String.
     */
    @POST
    io.reactivex.Observable<HttpResult<String>> getDownStampNew(@Url String url, @Body GetDownStampNewReq stampNewReq);

    /**
     * Sends a GetPayAccountBeq and returns a single GetPayAccountResp.
     */
    @POST
    io.reactivex.Observable<HttpResult<GetPayAccountResp>> getPayAccount(@Url String url, @Body GetPayAccountBeq payAccountBeq);

    /**
     * Wraps an UnitBranchPriceRowVersionReq in CommonRequest. The response type comes back
     * directly inside HttpResult rather than in BaseData1.
     */
    @POST()
    io.reactivex.Observable<HttpResult<GetWarehouseItemUnitPriceListResponse>> getWarehouseItemUnitPriceList(@Url String url, @Body CommonRequest<UnitBranchPriceRowVersionReq> getWarehouseItemUnitPriceListRequest);

    /**
     * Returns delivery prices per item as a plain list. getItemDeliveryClassPriceList below has
     * its own request and element types.
     */
    @POST
    io.reactivex.Observable<HttpResult<List<ItemDeliveryPrice>>> getItemDeliveryPriceList(@Url String url, @Body ItemDeliveryPriceReq getItemDeliveryPriceListRequest);


    /**
     * Sends an ItemDeliveryClassPriceListReq and returns a plain list of ItemDeliveryClassPrice
     * rows.
     */
    @POST
    io.reactivex.Observable<HttpResult<List<ItemDeliveryClassPrice>>> getItemDeliveryClassPriceList(@Url String url, @Body ItemDeliveryClassPriceListReq getItemDeliveryPriceListRequest);

    /**
     * Sends a BranchPriceRowVersionReq and returns a plain list of ItemBranchPrice rows.
     */
    @POST
    io.reactivex.Observable<HttpResult<List<ItemBranchPrice>>> getWarehouseItemPriceList(@Url String url, @Body BranchPriceRowVersionReq getWarehouseItemPriceListRequest);

    /**
     * This is the only method here that sets a request header: the token argument is sent as the
     * "token" header. Retrofit omits that header when the value is null.
     */
    @POST
    io.reactivex.Observable<HttpResult<PdaRestfulConfigRsp>> pdaRestfulConfig(@Url String url, @Body PdaRestfulConfigReq pdaRestfulConfigReq,@Header("token") String token);

    /**
     * Sends a ZhongTaiCashierLoginReq and returns a payload declared only as an untyped Object.
     */
    @POST
    io.reactivex.Observable<HttpResult<Object>> zhongTaiCashierLogin(@Url String url, @Body ZhongTaiCashierLoginReq zhongTaiCashierLoginReq);

    /**
     * Sends a BranchRowVersionReq, the same body type as getItemSmPriceList and getOperatorList,
     * and returns a plain list of PosCashier.
     */
    @POST
    io.reactivex.Observable<HttpResult<List<PosCashier>>> getCashierList(@Url String url, @Body BranchRowVersionReq branchRowVersionReq);

    /**
     * Returns the same PosCashier element type as getCashierList but is requested with a
     * GetOperBatchsumCashierListReq.
     */
    @POST
    io.reactivex.Observable<HttpResult<List<PosCashier>>> getOperBatchsumCashierList(@Url String url, @Body GetOperBatchsumCashierListReq getOperBatchsumCashierListReq);

    /**
     * Returns a single GetUserFunctionsResp. It pairs with saveUserFunctions below, which sends a
     * SaveUserFunctionsRequest.
     */
    @POST
    io.reactivex.Observable<HttpResult<GetUserFunctionsResp>> getUserFunctions(@Url String url, @Body GetUserFunctionsRequest getUserFunctionsRequest);

    /**
     * Sends a SaveUserFunctionsRequest, though the parameter is named getUserFunctionsRequest, and
     * receives a String payload.
     */
    @POST
    io.reactivex.Observable<HttpResult<String>> saveUserFunctions(@Url String url, @Body SaveUserFunctionsRequest getUserFunctionsRequest);

}
