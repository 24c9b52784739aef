/*
 * Handles the store list from the general store query. onNext keeps the stores that the optional
 * filter accepts, and updateBranchList replaces the presenter's original list and adapter data
 * with them. Unlike the purchase-order listener, it shows no toast for an empty result.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.util.filter.Filter;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.List;

import io.reactivex.Single;

/**
 * 门店查询监听.
 */
class BranchQueryListener extends AbstractOnNextListener<List<BranchInfo>> {

    final BranchPresenter presenter;
    final Filter filter;

    public BranchQueryListener(BranchPresenter presenter, Filter filter) {
        this.presenter = presenter;
        this.filter = filter;
    }

    @Override
    public void onNext(List<BranchInfo> branchInfos) {
        // 按过滤条件筛选门店后刷新列表
        io.reactivex.Observable source = io.reactivex.Observable.fromIterable(branchInfos);
        // A null filter lets every store through; the filter is raw-typed, so its element type is
        // not checked at compile time.
        Single single = source.filter(branchInfo -> {
            if (filter != null) {
                return filter.filter(branchInfo);
            }
            return true;
        }).toList();
        // No scheduler is set, so this Single completes synchronously inside onNext.
        single.subscribe(new ConsumerSingleObserver<List<BranchInfo>>(this::updateBranchList, io.reactivex.internal.functions.Functions.ERROR_CONSUMER));
    }

    private void updateBranchList(List<BranchInfo> branchInfos) {
        // Cleared first so the list holds only this query's stores.
        presenter.getOriginalBranchList().clear();
        presenter.getOriginalBranchList().addAll(branchInfos);
        presenter.getBranchAdp().setNewData(branchInfos);
    }

}
