/*
 * Drives the pricing-sheet list screen. It loads sheets either through the order model or, for the
 * fresh-goods variant, through the repository, marks each sheet's status from its approve flag,
 * counts sheets per status and hands the list and counts to the view. It also deletes sheets and
 * forwards grant checks to the repository. Each request is bound to an AutoDispose scope from the
 * view's activity and subscribed with a ProgressSubscriber whose callback is a method reference
 * back into this class.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.content.Context;

import app.util.CommonUtils;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BaseViewModel;
import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.request.ShengxianOrderListReq;
import com.garsavel.merchantassistant.net.request.ShengxianOrderListResp;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.ui.mvp.contract.IGoodsPricing;
import com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingRepository;
import com.garsavel.merchantassistant.ui.mvp.model.OrderListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsPricingPresenter extends BaseViewModel {

    private final OrderListModel mModel;
    private final IGoodsPricing mRootView;

    private final GoodsPricingRepository mRepository ;

    /**
     * Per-status counts rebuilt on each list update; the view receives this same map instance, so
     * a later update changes what it already holds.
     */
    private final Map<MasterBean.OrderStatus,Integer> numMap = new HashMap<>();

    /**
     * Reused list handed to the view; it is cleared and refilled on each update rather than
     * replaced.
     */
    private final List<MasterBean> beanList = new ArrayList<>();

    public GoodsPricingPresenter(OrderListModel model, Context rootView, GoodsPricingRepository goodsPricingRepository) {
        mModel = model;
        // The injected Context is cast to IGoodsPricing, so a context that does not implement it
        // throws ClassCastException at construction.
        mRootView = (IGoodsPricing) rootView;
        mRepository = goodsPricingRepository;
    }

    public boolean haveDeleteGrant() {
        return mRepository.haveDeleteGrant();
    }

    public boolean haveAddGrant() {
        return mRepository.haveAddGrant();
    }



    /**
     * 删除普通商品定价单
     */
    public void deleteSheet(String sheetNo){
        // Normal sheets use bill type PA whatever the ERP version.
        io.reactivex.Observable<HttpResult<Object>> observable = mModel.DeleteSheet( sheetNo,"PA");
        // The scope ties the subscription to the activity's lifecycle, so the request is disposed
        // when that scope ends and the callback no longer runs.
        com.uber.autodispose.ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        observable.as(com.uber.autodispose.AutoDispose.autoDisposable(scope)).subscribe(new ProgressSubscriber<HttpResult<Object>>(mRootView.getActivity(), this::handleDeleteSheet));

    }
    /**
     * The result content is ignored; the view is only told that the delete finished.
     */
    private void handleDeleteSheet(HttpResult result){
        mRootView.deleteSheetback();
    }



    /**
     * 删除生鲜商品定价单
     */
    public void deleteFreshPricingSheet(String sheetNo){
        // Bill type defaults to PA and becomes TD when ErpVersionType.isYunFan() is true.
        String billType = "PA";
        if (ErpVersionType.isYunFan()) {
            billType = "TD";
        }
        io.reactivex.Observable<HttpResult<Object>> observable = mModel.DeleteSheet( sheetNo,billType);
        com.uber.autodispose.ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        observable.as(com.uber.autodispose.AutoDispose.autoDisposable(scope)).subscribe(new ProgressSubscriber<HttpResult<Object>>(mRootView.getActivity(), this::handleDeleteFreshPricingSheet));

    }
    private void handleDeleteFreshPricingSheet(HttpResult result){
        mRootView.deleteSheetback();
    }


    /**
     * 获取生鲜列表
     */
    public void getFreshOrderList(OrderMasterReq req){
        CommonRequest<ShengxianOrderListReq> commonRequest = getShengxianOrderListReqCommonRequest(req);
        io.reactivex.Observable<ShengxianOrderListResp> observable = mRepository.getShengxianOrderList(commonRequest.realUrl(),commonRequest).compose(RxNetUtils.ioMainMap());
        com.uber.autodispose.ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        observable.as(com.uber.autodispose.AutoDispose.autoDisposable(scope)).subscribe(new ProgressSubscriber<ShengxianOrderListResp>(mRootView.getActivity(), this::handleFreshOrderList));
    }
    private void handleFreshOrderList(ShengxianOrderListResp resp){
        // A null response or null DATA_1 is dropped without notice: the view gets no call and
        // keeps its previous data.
        if (resp != null && resp.getDATA_1() != null) {
            updateOrderList(resp.getDATA_1());
        }
    }

    private CommonRequest<ShengxianOrderListReq> getShengxianOrderListReqCommonRequest(OrderMasterReq req) {
        ShengxianOrderListReq shengxianOrderListReq;
        // A request that is already a ShengxianOrderListReq is sent as is; any other
        // OrderMasterReq is converted, copying only start date, end date and operator id, with the
        // two constructor values fixed.
        if (req instanceof ShengxianOrderListReq) {
            shengxianOrderListReq = (ShengxianOrderListReq) req;
        } else {
            shengxianOrderListReq = new ShengxianOrderListReq("%", "1");
            shengxianOrderListReq.setStartDate(req.getStartDate());
            shengxianOrderListReq.setEndDate(req.getEndDate());
            shengxianOrderListReq.setOperId(req.getOperId());
        }

        CommonRequest<ShengxianOrderListReq> commonRequest = new CommonRequest(
                "ma_pr_get_priceadjustment_list", shengxianOrderListReq);
        return commonRequest;
    }

    /**
     * Sets each sheet's status and title in place, then publishes counts. Flag 9 gives SHIXIAO,
     * flag 1 gives YISHENHE and adds to j, and anything else, null included, gives WEISHENHE and
     * adds to k. For flags 1, 9, 0 and null the map ends as QUANBU 4, YISHENHE 1, WEISHENHE 2;
     * SHIXIAO gets no count entry.
     */
    private void updateOrderList(List<MasterBean> list) {
        int i = 0;
        int j = 0;
        int k = 0;
        numMap.clear();
        numMap.put(MasterBean.OrderStatus.QUANBU,list.size());
        MasterBean masterBean;
        for (; i<list.size(); i++){
            masterBean = list.get(i);
            String status = masterBean.getApproveFlag();
            if ("9".equals(status)){
                masterBean.setOrderStatus(MasterBean.OrderStatus.SHIXIAO);
            }else if ("1".equals(status)){
                masterBean.setOrderStatus(MasterBean.OrderStatus.YISHENHE);
                j++;
            }else {
                k++;
                masterBean.setOrderStatus(MasterBean.OrderStatus.WEISHENHE);
            }
            masterBean.setTitle(masterBean.getBranchDisplayName());
        }


        numMap.put(MasterBean.OrderStatus.YISHENHE,j);
        numMap.put(MasterBean.OrderStatus.WEISHENHE,k);
        // The view receives beanList rather than the input list, so the reference it keeps stays
        // the same across loads.
        beanList.clear();
        beanList.addAll(list);
        mRootView.getData(beanList,numMap);
    }
    /**
     * 获取变价单数据
     */
    public void getOrderData(OrderMasterReq req) {
        // Plain sheets come from the order model with the GetPriceadjustmentList action, and the
        // emitted list goes straight to updateOrderList.
        io.reactivex.Observable<List<MasterBean>> orderMaster = mModel.getOrderMaster("GetPriceadjustmentList", req);
        com.uber.autodispose.ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        orderMaster.as(com.uber.autodispose.AutoDispose.autoDisposable(scope))
                .subscribe(new ProgressSubscriber<List<MasterBean>>(mRootView.getActivity(), this::updateOrderList));
    }






}
