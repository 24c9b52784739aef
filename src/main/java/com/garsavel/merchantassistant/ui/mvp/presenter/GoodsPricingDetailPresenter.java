/*
 * Backs the goods pricing document screen: it loads, saves and audits documents through the
 * contract model and decides which price type and branch list the view shows. Price types come
 * from GoodsPricingTypeModel.getAgencyAuthority. For a new document they go to orderCreateSingle
 * or orderCreateAll depending on canChangeBranchList. After a save, afterOrderSave chooses a type
 * and then getDisplayBranchName fills the branch list, built locally for code -1 or fetched from
 * the server for the listed codes. Grant and state questions are passed to GoodsPricingRepository.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.text.TextUtils;

import app.defaults.AppHelper;
import io.reactivex.Observable;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.GoodsPriceType;
import com.garsavel.merchantassistant.net.request.MasterPricingReq;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.response.BranchBean;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.mvp.contract.GoodsPricingDetailContract;
import com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingRepository;
import com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingState;
import com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingTypeModel;
import app.util.CommonUtils;
import com.uber.autodispose.ScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class GoodsPricingDetailPresenter extends BasePresenter<GoodsPricingDetailContract.Model, GoodsPricingDetailContract.View> {

    /**
     * Answers the state and grant questions (getGoodsPricingState, haveAuditGrant, haveSaveGrant)
     * without any network call from this presenter.
     */
    private final GoodsPricingRepository goodsPricingRepository;
    /**
     * Source of the price types the operator may use, queried both on document creation and after
     * a save.
     */
    private final GoodsPricingTypeModel goodsPricingTypeModel;

    public GoodsPricingDetailPresenter(GoodsPricingDetailContract.Model model,
                                       GoodsPricingDetailContract.View rootView,
                                       GoodsPricingTypeModel goodsPricingTypeModel,
                                       GoodsPricingRepository goodsPricingRepository) {
        super(model, rootView);
        this.goodsPricingTypeModel = goodsPricingTypeModel;
        this.goodsPricingRepository = goodsPricingRepository;
    }

    //是否允许切换定调价类型
    public static boolean canChangeBranchList() {
        // YunFanOrYuYun builds always allow switching; other builds depend on the local record of
        // the current shop.
        if (ErpVersionType.isYunFanOrYuYun()) {
            return true;
        }
        boolean canChange;
        BranchInfo branchInfo = BranchInfoHelper.queryBranchInfo(AppHelper.getShopCode());
        if (branchInfo == null) {
            canChange = false;
        } else {
            // Switching is allowed only when the shop's BranchInfo exists and its property is
            // exactly "0"; a missing record gives false.
            canChange = "0".equals(branchInfo.getProperty());
        }
        return canChange;
    }

    /**
     * Fills the view's branch list according to the document's branch code. A null or empty code
     * becomes "" and, like "0" or any unlisted code, leaves the view's list unchanged.
     */
    private void getDisplayBranchName(OrderDetaiReq request, MasterBean masterBean) {
        String branch = TextUtils.isEmpty(masterBean.getBranch()) ? "" : masterBean.getBranch().trim();
        if ("-3".equals(branch) ||      //指定机构
                "SP".equals(branch) ||
                "4".equals(branch) ||
                "6".equals(branch) ||
                "2".equals(branch) ||       //指定店组
                "-4".equals(branch)         //商品主档及指定机构
                ) {
            // With a null request no fetch is made and the branch list stays as it was.
            if (request != null) {
                Observable<List<BranchBean>> observable = mModel.getBranchBean(request);
                ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
                com.uber.autodispose.ObservableSubscribeProxy autoDisposable = observable.as(com.uber.autodispose.AutoDispose.autoDisposable(scope));
                // The server result reaches the view through applyBranchList.
                autoDisposable.subscribe(new ProgressSubscriber<List<BranchBean>>(list -> applyBranchList(list)));
            }
        } else if ("-1".equals(branch)) {
            // Code -1 needs no fetch: the list holds one entry whose id is "-1" and whose name
            // comes from getBranchDisplay, which on YunFan with an empty display gives the
            // all-branches text.
            ArrayList<BranchBean> list = new ArrayList<>();
            list.add(new BranchBean(branch, getBranchDisplay(masterBean)));
            mRootView.setBranchList(list);
        }
    }

    //设置机构列表
    private void applyBranchList(List<BranchBean> data) {
        mRootView.setBranchList(data);
    }

    //保存订单后设置定调价类型
    private void afterOrderSave(MasterBean masterBean, OrderDetaiReq request, List<GoodsPriceType> list) {
        // When switching is not allowed, the first type with code -3 is shown locked; if the list
        // has none, no type is set, but the branch list is still filled.
        if (!canChangeBranchList()) {
            //不能切换时，取类型为-3的定调价类型
            for (GoodsPriceType priceType : list) {
                if ("-3".equals(priceType.getPriceType())) {
                    mRootView.setGoodsType(priceType, false);
                    break;
                }
            }
            //取一览表数据
            getDisplayBranchName(request, masterBean);
            return;
        }

        // Example: a list holding only type -3 outside YunFan locks that type; with two types, or
        // on YunFan, the type is rebuilt from the saved document and left editable.
        if (list.size() == 1 && "-3".equals(list.get(0).getPriceType()) && !ErpVersionType.isYunFan()) {
            //只有调价类型为-3时，默认操作，值为“指定机构”，不能操作
            mRootView.setGoodsType(list.get(0), false);
        } else {
            // Uses the saved document's own branch code and display text, so the editor reopens on
            // what was saved rather than on a list entry.
            GoodsPriceType priceType = new GoodsPriceType(masterBean.getBranch(), getBranchDisplay(masterBean));
            mRootView.setGoodsType(priceType, true);
        }
        //取一览表数据
        getDisplayBranchName(request, masterBean);
    }

    //操作员只适用一种调价类型，默认为该定调价类型
    private void orderCreateSingle(List<GoodsPriceType> list) {
        // An empty list, a single non -3 type, or several types leave the price type unset, so the
        // user picks one.
        if (list.size() == 1 && "-3".equals(list.get(0).getPriceType())) {
            mRootView.setGoodsType(list.get(0), false);
        }
    }

    //操作员多种调价类型，只允许默认显示一种
    private void orderCreateAll(List<GoodsPriceType> list) {
        // Only the first -3 entry is applied; if none exists, the view is not told any type.
        for (GoodsPriceType priceType : list) {
            if ("-3".equals(priceType.getPriceType())) {
                mRootView.setGoodsType(priceType, false);
                break;
            }
        }
    }

    //审核单据
    public void auditOrder(AuditOrderReq request, AbstractOnNextListener<HttpResult> listener) {
        Observable<HttpResult> observable = mModel.auditOrder(request);
        ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        com.uber.autodispose.ObservableSubscribeProxy autoDisposable = observable.as(com.uber.autodispose.AutoDispose.autoDisposable(scope));
        // The caller's listener receives the result, so this presenter does not react to the audit
        // outcome itself.
        autoDisposable.subscribe(new ProgressSubscriber<>(mRootView.getActivity(), "单据审核中...", true, false, listener));
    }

    public List<BranchInfo> convertBranchBeanToBranchInfo(List<BranchBean> branchBeans) {
        // A null input yields an empty list, never null.
        List<BranchInfo> branchInfos = new ArrayList<>();
        if (branchBeans != null) {
            for (int i = 0; i < branchBeans.size(); i++) {
                // Only the id and name are copied; BranchInfo is built without a property here.
                BranchInfo branchInfo = new BranchInfo(branchBeans.get(i).getBranchId(), branchBeans.get(i).getBranchName());
                branchInfos.add(branchInfo);
            }
        }
        return branchInfos;
    }

    public List<BranchBean> convertBranchInfoToBranchBean(List<BranchInfo> branchInfos) {
        List<BranchBean> branchBeans = new ArrayList<>();
        if (branchInfos != null) {
            for (int i = 0; i < branchInfos.size(); i++) {
                // This direction also carries the property, which the reverse conversion above
                // does not.
                BranchBean branchBean = new BranchBean(branchInfos.get(i).getBranchId(), branchInfos.get(i).getBranchName(), branchInfos.get(i).getProperty());
                branchBeans.add(branchBean);
            }
        }
        return branchBeans;
    }

    //获取订单中调价类型
    public String getBranchDisplay(MasterBean masterBean) {
        String branchDisplay = null;
        // On YunFan, a non-empty stored display text wins, trimmed; otherwise the branch code is
        // mapped, e.g. " -4 " trims to "-4" and gives the main-file-plus-branches text, and an
        // unknown code gives "".
        if (ErpVersionType.isYunFan()) {
            if (!TextUtils.isEmpty(masterBean.getBranchDisplay())) {
                return masterBean.getBranchDisplay().trim();
            }
            switch (masterBean.getBranch().trim()) {
                case "0":
                    branchDisplay = "只调档案";
                    break;
                case "-3":
                    branchDisplay = "指定机构";
                    break;
                case "-1":
                    branchDisplay = "商品档案及所有机构";
                    break;
                case "2":
                    branchDisplay = "指定店组";
                    break;
                case "-4":
                    branchDisplay = "商品主档及指定机构";
                    break;
                default:
                    branchDisplay = "";
                    break;
            }
        } else {
            // Outside YunFan the stored display text is returned as is, untrimmed and possibly
            // null or empty.
            branchDisplay = masterBean.getBranchDisplay();
        }
        return branchDisplay;
    }


    public GoodsPricingState getGoodsPricingState(boolean haveMultipleGrant) {
        // Delegates entirely to the repository; the multiple-grant flag selects which grant set is
        // consulted.
        return goodsPricingRepository.getGoodsPricingState(haveMultipleGrant);
    }

    public void getOrderDetai(OrderDetaiReq request) {
        Observable<List<DetailBean>> observable = mModel.getOrderDetai(request);
        ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        com.uber.autodispose.ObservableSubscribeProxy autoDisposable = observable.as(com.uber.autodispose.AutoDispose.autoDisposable(scope));
        autoDisposable.subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<List<DetailBean>>() {
            @Override
            public void onNext(List<DetailBean> data) {
                mRootView.getOrderDetai(data);
            }
        }));
    }

    public boolean haveAuditGrant(boolean multipleGrant) {
        return goodsPricingRepository.haveApproveGrant(multipleGrant);
    }

    public boolean haveSaveGrant(boolean multipleGrant) {
        return goodsPricingRepository.haveSaveGrant(multipleGrant);
    }

    /**
     * Synchronous, unlike the Observable-based calls, so it returns the units directly from the
     * model.
     */
    public List<ItemUnit> queryItemUnitList(String itemCode, String orderTypeId, String condition) {
        return mModel.queryItemUnitList(itemCode, orderTypeId, condition);
    }

    //保存单据
    public void saveOrder(MasterPricingReq request, AbstractOnNextListener<SaveRespBean> listener) {
        Observable<SaveRespBean> observable = mModel.saveOrder(request);
        ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        com.uber.autodispose.ObservableSubscribeProxy autoDisposable = observable.as(com.uber.autodispose.AutoDispose.autoDisposable(scope));
        // Same flow as auditOrder: the caller's listener gets the SaveRespBean, and this presenter
        // adds only the progress text.
        autoDisposable.subscribe(new ProgressSubscriber<>(mRootView.getActivity(), "保存单据中...", true, false, listener));
    }

    public void setPriceTypeAndBranchListAfterOrderSave(OrderDetaiReq request, MasterBean masterBean, boolean haveMultipleGrant) {
        // Without a saved master record there is no branch code to work from, so nothing is
        // fetched.
        if (masterBean == null) {
            return;
        }
        // Price types are fetched again after every save instead of being cached, and
        // afterOrderSave receives both the request and the master record for the branch-list step.
        Observable<List<GoodsPriceType>> observable = goodsPricingTypeModel.getAgencyAuthority(haveMultipleGrant);
        ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        com.uber.autodispose.ObservableSubscribeProxy autoDisposable = observable.as(com.uber.autodispose.AutoDispose.autoDisposable(scope));
        autoDisposable.subscribe(new ProgressSubscriber<List<GoodsPriceType>>(list -> afterOrderSave(masterBean, request, list)));
    }

    public void setPriceTypeAndBranchListOnOrderCreate(boolean haveMultipleGrant) {
        // Both branches issue the same getAgencyAuthority query; only the handler differs.
        // Single-type locking applies when switching is allowed; otherwise the first -3 type is
        // forced.
        if (canChangeBranchList()) {
            //能操作定调价时，查看是否只能创建一种
            Observable<List<GoodsPriceType>> observable = goodsPricingTypeModel.getAgencyAuthority(haveMultipleGrant);
            ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
            com.uber.autodispose.ObservableSubscribeProxy autoDisposable = observable.as(com.uber.autodispose.AutoDispose.autoDisposable(scope));
            autoDisposable.subscribe(new ProgressSubscriber<List<GoodsPriceType>>(list -> orderCreateSingle(list)));
        } else {
            //不能操作定调价时，取类型为-3的定调价类型
            Observable<List<GoodsPriceType>> observable = goodsPricingTypeModel.getAgencyAuthority(haveMultipleGrant);
            ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
            com.uber.autodispose.ObservableSubscribeProxy autoDisposable = observable.as(com.uber.autodispose.AutoDispose.autoDisposable(scope));
            autoDisposable.subscribe(new ProgressSubscriber<List<GoodsPriceType>>(list -> orderCreateAll(list)));
        }
    }
}
