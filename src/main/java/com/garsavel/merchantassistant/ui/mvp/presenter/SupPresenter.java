/*
 * Backs a supplier list screen. It owns a SupInfo list and the SupAdp adapter built over it, and
 * tells the view which supplier was chosen. init must run first so the view receives the adapter
 * and click handling is attached. getSupInfo filters results off the main thread before refilling
 * the list, getMoreSupplierSupList refills it directly, and getNewSupInfo looks up a single
 * supplier by id. Each load is scoped to the activity through AutoDispose.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.text.TextUtils;
import android.view.View;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.db.bean.SupInfo;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.adapter.SupAdp;
import com.garsavel.merchantassistant.ui.mvp.contract.SupContract;
import com.garsavel.merchantassistant.util.filter.Filter;

import java.util.ArrayList;
import java.util.List;

public class SupPresenter extends BasePresenter<SupContract.Model, SupContract.View> {

    /**
     * The adapter holds this same list object. Contents are therefore cleared and refilled in
     * place and followed by notifyDataSetChanged, never reassigned.
     */
    private final List<SupInfo> list = new ArrayList<>();
    private final SupAdp supAdp = new SupAdp(list);

    public SupPresenter(SupContract.Model model, SupContract.View rootView) {
        super(model, rootView);
    }

    public void init() {
        mRootView.setSupAdp(supAdp);
        supAdp.setOnItemClickListener(this::handleItemClick);
    }

    /**
     * Replaces the contents in place. For example, loading 3 suppliers after 10 were shown leaves
     * exactly 3 rows.
     */
    private void updateList(List<SupInfo> list) {
        this.list.clear();
        this.list.addAll(list);
        supAdp.notifyDataSetChanged();
    }

    private void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter position indexes directly into list, which is correct only while list
        // matches what the adapter shows.
        mRootView.getSupInfo(list.get(position));
    }

    public void getSupInfo(String spellNo, String type, Filter<SupInfo> filter) {
        io.reactivex.Observable<List<SupInfo>> supInfoObservable = mModel.getSupInfo(spellNo, type);
        // The subscription ends with the activity's AutoDispose scope, so results arriving after
        // that point are dropped.
        supInfoObservable.as(com.uber.autodispose.AutoDispose.autoDisposable(app.util.CommonUtils.getAutoDisposeScope(mRootView.getActivity())))
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<List<SupInfo>>() {

                    private boolean matchesFilter(Filter<SupInfo> filter, SupInfo supInfo) {
                        // A null filter accepts every supplier, which keeps the full result.
                        return filter != null ? filter.filter(supInfo) : true;
                    }

                    void applyResultList(List<SupInfo> list) {
                        SupPresenter.this.list.clear();
                        SupPresenter.this.list.addAll(list);
                        supAdp.notifyDataSetChanged();
                    }

                    // For example, if 5 suppliers arrive and 2 pass the filter, 2 rows remain. An
                    // empty result clears the list.
                    @Override
                    public void onNext(List<SupInfo> supInfoList) {
                        // filter, collect into a list, then apply it to the adapter
                        io.reactivex.Single<List<SupInfo>> filtered =
                                io.reactivex.Observable.fromIterable(supInfoList).filter(info -> matchesFilter(filter, info)).toList();
                        io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
                        // Fails with "scheduler is null" only if Schedulers.io() returns null.
                        io.reactivex.internal.functions.ObjectHelper.requireNonNull(scheduler, "scheduler is null");
                        io.reactivex.Single<List<SupInfo>> subscribed =
                                filtered.subscribeOn(scheduler);
                        // Delivery returns to the main thread because applyResultList changes the
                        // adapter's list and notifies it.
                        io.reactivex.Single<List<SupInfo>> observed = subscribed.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                        // Errors in this inner Single go to Functions.ERROR_CONSUMER, which
                        // reports them through RxJavaPlugins.onError, not through the
                        // ProgressSubscriber.
                        observed.subscribe(new ConsumerSingleObserver<>(this::applyResultList, io.reactivex.internal.functions.Functions.ERROR_CONSUMER));
                    }
                }));
    }

    //输入字母关联搜索供应商
    public void getMoreSupplierSupList(String spellNo) {
        io.reactivex.Observable<List<SupInfo>> supplierObservable = mModel.getMoreSupplierSupList(spellNo);
        // updateList is the listener, so each result replaces the rows directly, with no filter
        // and no thread switch.
        supplierObservable.as(com.uber.autodispose.AutoDispose.autoDisposable(app.util.CommonUtils.getAutoDisposeScope(mRootView.getActivity())))
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), this::updateList));
    }

    public void getNewSupInfo(String spellNo, String type, String supId) {
        // Uses the same model call as getSupInfo but never touches list or the adapter.
        io.reactivex.Observable<List<SupInfo>> supInfoObservable = mModel.getSupInfo(spellNo, type);
        supInfoObservable.as(com.uber.autodispose.AutoDispose.autoDisposable(app.util.CommonUtils.getAutoDisposeScope(mRootView.getActivity())))
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<List<SupInfo>>() {
                    @Override
                    public void onNext(List<SupInfo> list) {
                        SupInfo supInfoM = null;
                        for (SupInfo supInfo : list) {
                            // TextUtils.equals treats two nulls as equal, so a null supId matches
                            // the first supplier whose id is null. The first match wins.
                            if (TextUtils.equals(supInfo.getSupId(), supId)) {
                                supInfoM = supInfo;
                                break;
                            }
                        }
                        // Passes null to the view when the result is empty or no id matches.
                        mRootView.getSupInfo(supInfoM);
                    }
                }));
    }
}
