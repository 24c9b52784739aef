/*
 * Drives the goods editor screen. Each remote action takes an Observable from GoodsEditorModel,
 * binds it to the view activity's AutoDispose scope, and subscribes a ProgressSubscriber whose
 * onNext hands the result to a matching GoodsEditorContract.View callback. Supplier rows are the
 * exception: they are published through the moreSupplierData LiveData rather than a view method. A
 * separate set of synchronous checks combines ErpVersionType, GrantUtils, SysSettingHelper and
 * model queries to decide which fields the editor shows or lets the user change. getItemInfo2,
 * verifyCode and verifyItemName return the model's Observable unsubscribed, so the caller owns
 * subscription and disposal.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.bean.ItemInfo;
import com.garsavel.merchantassistant.bean.StatusBean;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.db.helper.SysSettingHelper;
import com.garsavel.merchantassistant.net.CommonApi;
import com.garsavel.merchantassistant.net.request.ApproveItemInfoReq;
import com.garsavel.merchantassistant.net.request.ItemInfoReq;
import com.garsavel.merchantassistant.net.request.SaveMoreSupplierRequest;
import com.garsavel.merchantassistant.net.request.VerifyCodeReq;
import com.garsavel.merchantassistant.net.response.CheckItemSubnoResp;
import com.garsavel.merchantassistant.net.response.GetItemInfoResp;
import com.garsavel.merchantassistant.net.response.GetMoreSupplierResponseDATA1;
import com.garsavel.merchantassistant.net.response.ItemUnitBean;
import com.garsavel.merchantassistant.net.response.SaveInfoRespBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.mvp.contract.GoodsEditorContract;
import com.garsavel.merchantassistant.ui.mvp.model.GoodsEditorModel;
import app.util.CommonUtils;
import com.uber.autodispose.ScopeProvider;

import java.util.List;

public class GoodsEditorPresenter extends BasePresenter<GoodsEditorModel, GoodsEditorContract.View> {

    /**
     * Filled only by loadMoreSupplierData, which replaces the whole list on each successful load,
     * so observers receive the full supplier list rather than a delta.
     */
    public final MutableLiveData<List<GetMoreSupplierResponseDATA1>> moreSupplierData = new MutableLiveData<>();

    public GoodsEditorPresenter(GoodsEditorModel model, GoodsEditorContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 审核商品详情
     */
    public void approveItemInfo(ApproveItemInfoReq approveItemInfoReq) {
        Observable<Object> observable = mModel.approveItemInfo(approveItemInfoReq);
        // Binding to the activity scope lets AutoDispose dispose the subscription when that scope
        // ends, so approveBack is not called on a screen that has already closed; the same pattern
        // recurs in every subscribing method below.
        ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        com.uber.autodispose.ObservableSubscribeProxy autoDisposable = observable.as(com.uber.autodispose.AutoDispose.autoDisposable(scope));
        autoDisposable.subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<Object>() {
            @Override
            public void onNext(Object t) {
                mRootView.approveBack();
            }
        }));
    }

    /**
     * Outside YunFan builds the status is always editable; inside YunFan all three grants are
     * required, so a user holding the save and head grants but neither save nor add on the
     * lifecycle function gets false.
     */
    public boolean canModifyStatus(){
        if(!ErpVersionType.isYunFan()){
            return true;
        }else{
            boolean canModify = false;
            boolean haveSaveGrant = GrantUtils.getInstance().checkOrderSaveSilent(OrderKind.SHANGPINGDANGAN.getFunctionName());
            boolean haveHeadGrant = loginOperatorHaveHeadGrant();
            // Either the save right or the add right on the lifecycle function is enough for this
            // one condition.
            boolean haveLifeCycleGrant = GrantUtils.getInstance().checkOrderSaveSilent("商品生命周期")||GrantUtils.getInstance().checkOrderAddSilent("商品生命周期");
            if(haveSaveGrant&&haveHeadGrant&&haveLifeCycleGrant){
                canModify = true;
            }
            return canModify;
        }
    }

    /**
     * supId is final because the success callback captures it and passes it back to the view,
     * which can then drop exactly that supplier row.
     */
    public void deleteMoreSupplier(String itemCode, String supName, final String supId, String itemRemark) {
        if(TextUtils.isEmpty(itemCode)){
            //商品编码为空时不操作
            return;
        }
        // Besides the four caller values, the request carries the operator id from
        // UserSession.getOperId(), so the caller never supplies it.
        SaveMoreSupplierRequest request = new SaveMoreSupplierRequest(itemCode, supName, supId, itemRemark, io.reactivex.exceptions.UserSession.getOperId()
        );
        Observable<Object> observable = mModel.deleteMoreSupplier(request);
        ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        com.uber.autodispose.ObservableSubscribeProxy autoDisposable = observable.as(com.uber.autodispose.AutoDispose.autoDisposable(scope));
        autoDisposable.subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<Object>() {
            @Override
            public void onNext(Object t) {
                // The toast appears only from onNext, so a failed deletion shows no success
                // message and leaves the view's supplier rows untouched.
                showToast("删除成功");
                mRootView.onDeleteSupplierSuccess(supId);
            }
        }));
    }

    /**
     * refresh is not used by the request; it is passed through unchanged to getItemInfoBack so the
     * view can tell a reload from a first load.
     */
    public void getItemInfo(ItemInfoReq infoReq, final boolean refresh) {
        Observable<GetItemInfoResp> observable = mModel.getItemInfo(infoReq);
        ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        com.uber.autodispose.ObservableSubscribeProxy autoDisposable = observable.as(com.uber.autodispose.AutoDispose.autoDisposable(scope));
        autoDisposable.subscribe(new ProgressSubscriber<GetItemInfoResp>(mRootView.getActivity(), new AbstractOnNextListener<GetItemInfoResp>() {
            @Override
            public void onNext(GetItemInfoResp t) {
                mRootView.getItemInfoBack(t, refresh);
            }
        }));
    }

    /**
     * Unlike getItemInfo, this neither subscribes nor shows progress; the caller must subscribe
     * and dispose of it.
     */
    public Observable<GetItemInfoResp> getItemInfo2(ItemInfoReq infoReq) {
        return mModel.getItemInfo(infoReq);
    }

    public void getItemUnit(ItemInfoReq infoReq) {
        Observable<List<ItemUnitBean>> observable = mModel.getItemUnit(infoReq);
        ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        com.uber.autodispose.ObservableSubscribeProxy autoDisposable = observable.as(com.uber.autodispose.AutoDispose.autoDisposable(scope));
        autoDisposable.subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<List<ItemUnitBean>>() {
            @Override
            public void onNext(List<ItemUnitBean> t) {
                mRootView.getItemUnit(t);
            }
        }));
    }

    public void getStatus() {
        Observable<List<StatusBean>> observable = mModel.getStatus();
        ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        com.uber.autodispose.ObservableSubscribeProxy autoDisposable = observable.as(com.uber.autodispose.AutoDispose.autoDisposable(scope));
        autoDisposable.subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<List<StatusBean>>() {
            @Override
            public void onNext(List<StatusBean> t) {
                mRootView.setStatus(t);
            }
        }));
    }

    //决定进价是否可见
    public boolean inPriceVisible() {
        if (mModel.branchIsFranchise()) {//机构加盟
            return false;
        } else {
            return GrantUtils.getInstance().checkPurchasingPriceGrant();//商品进价浏览权限
        }
    }

    //是否使用系统自动编号
    public boolean itemIdAutoCreate() {
        return SysSettingHelper.getItemIdAuto();
    }

    /**
     * An empty or null item code sends no request and leaves moreSupplierData at its previous
     * value.
     */
    public void loadMoreSupplierData(String itemCode) {
        if(TextUtils.isEmpty(itemCode)){
            //不作任何操作
            return;
        }
        Observable<List<GetMoreSupplierResponseDATA1>> observable = mModel.loadMoreSupplier(itemCode);
        ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        com.uber.autodispose.ObservableSubscribeProxy autoDisposable = observable.as(com.uber.autodispose.AutoDispose.autoDisposable(scope));
        autoDisposable.subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<List<GetMoreSupplierResponseDATA1>>() {
            @Override
            public void onNext(List<GetMoreSupplierResponseDATA1> data) {
                // setValue, not postValue, is used here, and LiveData accepts setValue only on the
                // main thread.
                moreSupplierData.setValue(data);
            }
        }));
    }

    public boolean loginOperatorHaveHeadGrant() {
        return mModel.loginOperatorHaveHeadGrant();
    }

    //批发工厂
    public boolean pfFactoryVisible() {
        // True for the WaXiaoOrZhiHaiJing or YunFan builds, false for every other build.
        if (ErpVersionType.isWaXiaoOrZhiHaiJing() || ErpVersionType.isYunFan()) {
            return true;
        }
        return false;
    }

    public boolean priceFocusable() {
        //是否允许调整商品价格
        return SysSettingHelper.getBaseItemPriceAdjust();
    }

    /**
     * Hidden only in YuShangOrZhiYing builds.
     */
    public boolean purchaseSpecVisible() {
        return !ErpVersionType.isYuShangOrZhiYing();
    }

    public void saveInfo(ItemInfo itemInfo) {
        Observable<SaveInfoRespBean> observable = mModel.saveInfo(itemInfo);
        ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        com.uber.autodispose.ObservableSubscribeProxy autoDisposable = observable.as(com.uber.autodispose.AutoDispose.autoDisposable(scope));
        autoDisposable.subscribe(new ProgressSubscriber<SaveInfoRespBean>(mRootView.getActivity(), new AbstractOnNextListener<SaveInfoRespBean>() {
            @Override
            public void onNext(SaveInfoRespBean t) {
                mRootView.saveBack(t);
            }
        }));
    }

    /**
     * Goes through CommonApi rather than the model and is not bound to the AutoDispose scope; both
     * callbacks report straight to the view.
     */
    public void searchItem(String barcode) {
        CommonApi.searchGoodsByBarcode(
                mRootView.getActivity(), barcode,
                buffer -> {
                    // The success value is cast to StringBuffer, so the search callback must
                    // supply one or this throws ClassCastException.
                    mRootView.onSearchItemSuccess((StringBuffer) buffer);
                    return null;
                },
                message -> {
                    mRootView.onSearchItemFail(message);
                    return null;
                });
    }

    /**
     * Returns the model's Observable unsubscribed, as does verifyItemName, so the caller chooses
     * threading, error handling and disposal.
     */
    public Observable<List<CheckItemSubnoResp>> verifyCode(VerifyCodeReq verifyCodeReq) {
        return mModel.verifyCode(verifyCodeReq);
    }

    public Observable<List<CheckItemSubnoResp>> verifyItemName(VerifyCodeReq verifyCodeReq) {
        return mModel.verifyItemName(verifyCodeReq);
    }
}
