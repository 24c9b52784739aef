/*
 * Backs the goods editor: each network method builds or forwards a request to one of the Api's
 * services and returns the resulting observable. Most calls target a URL formed from
 * UrlConstant.getDomainAssistant2() plus an operation name, while loadMoreSupplier and
 * verifyItemName wrap their payload in a CommonRequest that supplies its own URL. Each call is
 * passed through an RxNetUtils transformer picked per method. Two methods answer locally instead:
 * branchIsFranchise reads the branch record for the current shop code, and
 * loginOperatorHaveHeadGrant reads a flag from ShopConfig.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import app.defaults.AppHelper;
import app.util3.BaseModel;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.orderdetail.SwitchDispatcher;
import com.garsavel.merchantassistant.bean.ItemInfo;
import com.garsavel.merchantassistant.bean.StatusBean;
import com.garsavel.merchantassistant.config.ShopConfig;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.request.ApproveItemInfoReq;
import com.garsavel.merchantassistant.net.request.ClientReq;
import com.garsavel.merchantassistant.net.request.GetMoreSupplierRequest;
import com.garsavel.merchantassistant.net.request.ItemInfoReq;
import com.garsavel.merchantassistant.net.request.SaveMoreSupplierRequest;
import com.garsavel.merchantassistant.net.request.VerifyCodeReq;
import com.garsavel.merchantassistant.net.response.CheckItemSubnoResp;
import com.garsavel.merchantassistant.net.response.GetItemInfoResp;
import com.garsavel.merchantassistant.net.response.GetMoreSupplierResponseDATA1;
import com.garsavel.merchantassistant.net.response.ItemUnitBean;
import com.garsavel.merchantassistant.net.response.SaveInfoRespBean;
import com.garsavel.merchantassistant.net.url.UrlConstant;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;


import java.util.List;

/**
 * <br/><b>功能简述:</b> 商品编辑数据层
 */
public class GoodsEditorModel extends BaseModel {

    /**
     * Final and set once by the constructor; every network method goes through it.
     */
    private final Api mApi;

    public GoodsEditorModel(Api api) {
        this.mApi = api;
    }

    /**
     * @description 获取商品信息
     */
    public io.reactivex.Observable<GetItemInfoResp> getItemInfo(ItemInfoReq itemInfoReq) {
        // Shares its ItemInfoReq type with getItemUnit, so the same request object can drive both
        // lookups.
        io.reactivex.Observable<GetItemInfoResp> observable = mApi.getGoodsFileService().getItemInfo(UrlConstant.getDomainAssistant2() +
                "GetItemInfo2", itemInfoReq).compose(RxNetUtils.ioMainMap());
        return observable;
    }

    /**
     * @description 获取商品单位
     */
    public io.reactivex.Observable<List<ItemUnitBean>> getItemUnit(ItemInfoReq itemInfoReq) {
        io.reactivex.Observable<List<ItemUnitBean>> observable =
                mApi.getGoodsFileService().getItemUnit(UrlConstant.getDomainAssistant2() + "GetItemUnitList2",
                        itemInfoReq).compose(RxNetUtils.ioMainMap());
        return observable;
    }

    /**
     * Forwards the request to the Api as is, with no RxNetUtils transformer, unlike the other
     * network calls here.
     */
    public io.reactivex.Observable<Object> deleteMoreSupplier(SaveMoreSupplierRequest saveMoreSupplierRequest) {
        io.reactivex.Observable<Object> clueResponseDATA1Observable = mApi.deleteMoreSupplier(saveMoreSupplierRequest);
        return clueResponseDATA1Observable;
    }

    public io.reactivex.Observable<List<GetMoreSupplierResponseDATA1>> loadMoreSupplier(String itemNo) {
        // The shop code is read from AppHelper at call time and sent along with the item number.
        GetMoreSupplierRequest getMoreSupplierRequest = new GetMoreSupplierRequest(itemNo, AppHelper.getShopCode());
        CommonRequest commonRequest = new CommonRequest<>("ma_pr_get_item_sup_list", getMoreSupplierRequest);
        // Declared as a raw Observable so the result of map can be returned as the typed list
        // observable without a cast.
        io.reactivex.Observable observable = mApi.getGoodsFileService().getMoreSupplier(commonRequest.realUrl(), commonRequest)
                .compose(RxNetUtils.ioMainMap());
        SwitchDispatcher dispatcher = new SwitchDispatcher(12);
        // wraps the supplier list stream with the dispatcher as operator function
        return observable.map(dispatcher);
    }

    /**
     * @description 保存商品信息
     */
    public io.reactivex.Observable<SaveInfoRespBean> saveInfo(ItemInfo updateItemInfo) {
        ClientReq clientReq = new ClientReq();
        clientReq.RowVersion = "-1";
        io.reactivex.Observable<SaveInfoRespBean> observable =
                mApi.getGoodsFileService().updateItemInfo(UrlConstant.getDomainAssistant2() + "InsertOrUpdateItemInfo",
                        updateItemInfo)
                        .compose(RxNetUtils.ioMainMap());
        return observable;
    }

    public io.reactivex.Observable<List<CheckItemSubnoResp>> verifyCode(VerifyCodeReq verifyCodeReq) {
        io.reactivex.Observable<List<CheckItemSubnoResp>> observable = mApi.getGoodsFileService().verifyCode(UrlConstant.getDomainAssistant2() +
                "CheckItemSubno", verifyCodeReq).compose(RxNetUtils.ioMainMap());
        return observable;
    }
    /**
     * Uses ioData1ListMap rather than ioMainMap, so its response passes through a different
     * transformer than verifyCode's.
     */
    public io.reactivex.Observable<List<CheckItemSubnoResp>> verifyItemName(VerifyCodeReq verifyCodeReq) {
        CommonRequest commonRequest = new CommonRequest("ma_pr_check_itemname", verifyCodeReq);
        io.reactivex.Observable<List<CheckItemSubnoResp>> observable =
                mApi.getGoodsFileService().verifyItemName(commonRequest.realUrl(), commonRequest)
                        .compose(RxNetUtils.ioData1ListMap());
        return observable;
    }

    /**
     * True only when a local branch record exists for the current shop code and its property is
     * "3" or "5"; a missing record or a property of "4" gives false.
     */
    public boolean branchIsFranchise() {
        BranchInfo branchInfo = BranchInfoHelper.queryBranchInfo(AppHelper.getShopCode());
        if (branchInfo != null) {
            return "3".equals(branchInfo.getProperty()) || "5".equals(branchInfo.getProperty());
        }

        return false;
    }

    /**
     * The result is ShopConfig's initialized flag; no operator or grant data is read here.
     */
    public boolean loginOperatorHaveHeadGrant() {
        return ShopConfig.INSTANCE.getInitialized();
    }

    /**
     * Goes through the YunFan service rather than the goods-file service and uses the
     * succeed-status transformer.
     */
    public io.reactivex.Observable<Object> approveItemInfo(ApproveItemInfoReq approveItemInfoReq) {
        return mApi.getYunFanService().approveItemInfo(approveItemInfoReq).compose(RxNetUtils.ioMainWithSucceedStatus());
    }

    /**
     * 获取审核状态列表
     */
    public io.reactivex.Observable<List<StatusBean>> getStatus() {

        // The status list request passes "2" when ErpVersionType.isYuYun() holds and "0"
        // otherwise.
        return mApi.getStatus(ErpVersionType.isYuYun() ? "2" : "0");
    }
}
