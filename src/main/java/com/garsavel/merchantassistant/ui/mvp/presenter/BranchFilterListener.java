/*
 * Handles the store list returned by a purchase-order lookup. onNext keeps only the stores the
 * optional filter accepts. updateBranchList then copies them into the presenter's original list
 * and hands them to its adapter, showing a toast when nothing remains.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.util.filter.Filter;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.List;

import io.reactivex.Single;

/**
 * 按订货单查询门店的结果监听，过滤后刷新门店列表，无数据时提示.
 */
class BranchFilterListener extends AbstractOnNextListener<List<BranchInfo>> {

    final BranchPresenter presenter;
    final Filter filter;

    public BranchFilterListener(BranchPresenter presenter, Filter filter) {
        this.presenter = presenter;
        this.filter = filter;
    }

    @Override
    public void onNext(List<BranchInfo> branchInfos) {
        // 按过滤条件筛选门店后刷新列表
        io.reactivex.Observable source = io.reactivex.Observable.fromIterable(branchInfos);
        // A null filter accepts every store, so the list passes through unchanged.
        Single single = source.filter(branchInfo -> {
            if (filter != null) {
                return filter.filter(branchInfo);
            }
            return true;
        }).toList();
        // No scheduler is set, so this Single runs synchronously and the list is updated before
        // onNext returns; errors go to RxJava's global error consumer.
        single.subscribe(new ConsumerSingleObserver<List<BranchInfo>>(this::updateBranchList, io.reactivex.internal.functions.Functions.ERROR_CONSUMER));
    }

    private void updateBranchList(List<BranchInfo> branchInfos) {
        // An empty result still clears the list and the adapter after the toast, so stores from an
        // earlier query do not stay on screen.
        if (branchInfos.size() <= 0) {
            presenter.showToast("暂无数据");
        }
        presenter.getOriginalBranchList().clear();
        presenter.getOriginalBranchList().addAll(branchInfos);
        presenter.getBranchAdp().setNewData(branchInfos);
    }
}
