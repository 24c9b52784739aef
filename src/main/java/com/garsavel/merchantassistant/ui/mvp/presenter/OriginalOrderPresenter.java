/*
 * Loads order master records into a list and filters them by keyword on the device. init must run
 * first: it creates the adapter over the shared masterBeans list, hands it to the view and
 * forwards item taps to the view. Both fetch methods replace the contents of masterBeans with the
 * server result and refresh the adapter, with the subscription bound to a scope taken from the
 * activity. searchClientByKeyword fills searchClientInfo from masterBeans and shows it;
 * clearSearchClient points the adapter back at masterBeans.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.adapter.OriginalOrderAdp;
import com.garsavel.merchantassistant.ui.mvp.contract.OriginalOrderContract;

import app.util.CommonUtils;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class OriginalOrderPresenter extends BasePresenter<OriginalOrderContract.Model, OriginalOrderContract.View> {

    /**
     * Created in init; the fetch callbacks and the search and clear methods use it, so they throw
     * a NullPointerException if init has not run.
     */
    private OriginalOrderAdp originalOrderAdp;
    /**
     * Filtered subset of masterBeans; the same list object is cleared and refilled on each search.
     */
    private List<MasterBean> searchClientInfo = new ArrayList<>();
    /**
     * Result of the last fetch; the fetch callbacks clear and refill this same list instead of
     * assigning a new one, keeping the reference given to the adapter in init.
     */
    private List<MasterBean> masterBeans = new ArrayList<>();

    public OriginalOrderPresenter(OriginalOrderContract.Model model, OriginalOrderContract.View rootView) {
        super(model, rootView);
    }


    public void init(int channel, boolean Verify) {
        originalOrderAdp = new OriginalOrderAdp(masterBeans, channel, Verify);
        mRootView.setOriginalOrderAdp(originalOrderAdp);
        originalOrderAdp.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // The item comes from the adapter's current data rather than from masterBeans, so the
            // position matches the list that is shown.
            MasterBean item = (MasterBean) baseQuickAdapter.getItem(i);
            mRootView.getMasterBean(item);
        });
    }


    /**
     * Fetches the master list through the model and shows it; the subscription is disposed
     * according to the scope CommonUtils.getAutoDisposeScope derives from the activity.
     */
    public void getOriginalOrder(String billType, OrderMasterReq searchBody) {
        Observable<List<MasterBean>> originalOrder = mModel.getOriginalOrder(billType, searchBody);
        com.uber.autodispose.ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        originalOrder.as(com.uber.autodispose.AutoDispose.autoDisposable(scope))
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<List<MasterBean>>() {
                    @Override
                    public void onNext(List<MasterBean> masterBeans) {
                        // Clear then addAll keeps the list object the adapter holds; an empty
                        // response leaves the list empty.
                        OriginalOrderPresenter.this.masterBeans.clear();
                        OriginalOrderPresenter.this.masterBeans.addAll(masterBeans);
                        originalOrderAdp.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * Same flow as getOriginalOrder but through the model's getOriginalOrderCommon call; its
     * result also replaces the contents of masterBeans.
     */
    public void getOriginalOrderCommon(String billType, OrderMasterReq searchBody) {
        Observable<List<MasterBean>> originalOrderCommon = mModel.getOriginalOrderCommon(billType, searchBody);
        com.uber.autodispose.ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        originalOrderCommon.as(com.uber.autodispose.AutoDispose.autoDisposable(scope))
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<List<MasterBean>>() {
                    @Override
                    public void onNext(List<MasterBean> masterBeans) {
                        OriginalOrderPresenter.this.masterBeans.clear();
                        OriginalOrderPresenter.this.masterBeans.addAll(masterBeans);
                        originalOrderAdp.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * Points the adapter back at the full list before emptying the filtered list, so the list
     * being cleared is no longer the one given to the adapter.
     */
    public void clearSearchClient() {
        originalOrderAdp.setNewData(masterBeans);
        searchClientInfo.clear();
    }

    /**
     * Rebuilds searchClientInfo from masterBeans with case-sensitive matching on the trimmed
     * fields, keeping the masterBeans order; each record is added at most once because the checks
     * form an else-if chain. An empty keyword matches every record on channels 0 to 4, since
     * contains("") is true, and none on other channels.
     */
    public void searchClientByKeyword(String keyword, int channel) {
        searchClientInfo.clear();
        for (MasterBean clientInfo : masterBeans) {
            // Null fields become empty strings so the contains and endsWith checks cannot throw;
            // trimming removes surrounding spaces from the record fields but not from the keyword.
            String sheetNo = clientInfo.getSheetNo() == null ? "" : clientInfo.getSheetNo().trim();
            String custName = clientInfo.getCustName() == null ? "" : clientInfo.getCustName().trim();
            String supName = clientInfo.getSupName() == null ? "" : clientInfo.getSupName().trim();
            String supNo = clientInfo.getSupNo() == null ? "" : clientInfo.getSupNo().trim();
            // Channels 0-2 match by customer, 3-4 by supplier; every channel also matches a sheet number suffix
            switch (channel) {
                case 0:
                case 1:
                case 2:
                    // Example: keyword "1234" matches sheet "XS0001234" by suffix even when no
                    // customer name contains it, while keyword "123" can only match by name, since
                    // suffix matching needs four or more characters.
                    if (custName.contains(keyword))
                        searchClientInfo.add(clientInfo);
                    else if (keyword.length() >= 4 && sheetNo.endsWith(keyword))
                        searchClientInfo.add(clientInfo);
                    break;
                case 3:
                case 4:
                    // Either the supplier name or the supplier number may contain the keyword.
                    if (supName.contains(keyword) || supNo.contains(keyword))
                        searchClientInfo.add(clientInfo);
                    else if (keyword.length() >= 4 && sheetNo.endsWith(keyword))
                        searchClientInfo.add(clientInfo);
                    break;
                // Any other channel, including negative values, matches only by sheet number
                // suffix.
                default:
                    if (keyword.length() >= 4 && sheetNo.endsWith(keyword))
                        searchClientInfo.add(clientInfo);
                    break;
            }
        }
        // The adapter is given the searchClientInfo list object itself, the same one that later
        // searches clear and refill.
        originalOrderAdp.setNewData(searchClientInfo);

    }
}
