/*
 * Loads stores for a single-pick list and shows them through a BranchAdp adapter.
 * getBranchListQuery picks one of two model queries. Its result goes to BranchFilterListener or
 * BranchQueryListener, which filter the stores and write them into both originalBranchList and the
 * adapter through the package-level getters. init attaches the adapter to the view and passes each
 * tapped store on to the view.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.adapter.BranchAdp;
import com.garsavel.merchantassistant.ui.mvp.contract.BranchContract;
import com.garsavel.merchantassistant.util.filter.Filter;

import java.util.ArrayList;
import java.util.List;

import app.util.CommonUtils;

public class BranchPresenter extends BasePresenter<BranchContract.Model, BranchContract.View> {

    /**
     * Shared with the two listeners, which replace its data after each query.
     */
    private final BranchAdp branchAdp;
    /**
     * Holds the filtered stores from the last query; the listeners clear and refill it, and the
     * getter exposes this live list.
     */
    private final List<BranchInfo> originalBranchList = new ArrayList<>();
    public BranchPresenter(BranchContract.Model model, BranchContract.View rootView) {
        super(model, rootView);
        branchAdp = new BranchAdp();
    }

    /**
     * 获取门店信息列表.
     * 单据号以ZO开头时按订货单查询门店，否则按条件查询门店.
     *
     * @param brandId    品牌ID
     * @param territory  所属区域
     * @param orderId    订货ID
     * @param searchWord 关键字
     */
    public <T> void getBranchListQuery(Filter<T> filter, String brandId, String territory, String searchWord, String orderId, String type, String billID, String onlyBaoSunDan) {
        // Example: billID "ZO123" takes the purchase-order query with onlyBaoSunDan and ignores
        // brandId, territory, searchWord, orderId and type. A blank bill ID, or one with any other
        // prefix, takes the general query instead.
        if (CommonUtils.isNotBlank(billID) && billID.startsWith("ZO")) {
            io.reactivex.Observable<List<BranchInfo>> branchResult =
                    mModel.GetPurchaseOrderBranchList(billID, onlyBaoSunDan);

            // The subscription is tied to the activity's AutoDispose scope, so it is disposed when
            // that scope ends.
            branchResult.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView.getActivity())))
                    .subscribe(new ProgressSubscriber<List<BranchInfo>>(mRootView.getActivity(), new BranchFilterListener(this, filter)));
        } else {
            io.reactivex.Observable<List<BranchInfo>> noobserv =
                    mModel.getBranchListQuery(brandId, territory, searchWord, orderId, type);
            noobserv.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView.getActivity())))
                    .subscribe(new ProgressSubscriber<List<BranchInfo>>(mRootView.getActivity(), new BranchQueryListener(this, filter)));
        }
    }

    public List<BranchInfo> getOriginalBranchList() {
        return originalBranchList;
    }

    BranchAdp getBranchAdp() {
        return branchAdp;
    }

    public void init() {
        mRootView.setBranchAdp(branchAdp);
        branchAdp.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // Index i refers to the adapter's current data, which the listeners replace through
            // setNewData.
            mRootView.getBranchItem(branchAdp.getData().get(i));
        });
    }
}
