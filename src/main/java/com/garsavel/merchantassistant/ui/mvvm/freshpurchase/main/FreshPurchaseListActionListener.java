/*
 * Lets one class stand in for many callback interfaces of the purchase list screen, with the work
 * done by static FreshPurchaseListActivity handlers. Each instance holds the activity and a fixed
 * action code. The same object may be registered as an item listener, a search callback, a success
 * listener, or an RxJava Function or Consumer. Only onItemClick, apply, onNext and accept switch
 * on the code. The other callbacks forward to a single handler whatever the code is.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import android.graphics.Bitmap;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.module.function.label.LabelProfile;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPurchaseBillResp;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillStatusResp;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.dialog.FreshPurchaseSearchDialog;
import com.garsavel.merchantassistant.ui.view.ClearEditText;
import com.garsavel.merchantassistant.util.Callback;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

// Forwards list, search and stream callbacks to the activity handler selected by action.
public final class FreshPurchaseListActionListener implements BaseQuickAdapter.OnItemClickListener,
        io.reactivex.functions.Function,
        BaseQuickAdapter.OnItemLongClickListener,
        FreshPurchaseSearchDialog.Callback,
        qg.a_2,
        OnSuccessListener,
        io.reactivex.functions.Consumer,
        ClearEditText.EditTextDeleteListener,
        Callback{

    /**
     * Shared by every switch below, so one code must suit every role the instance is given; a code
     * chosen for onNext still decides which apply or accept branch would run.
     */
    public final int action;
    public final FreshPurchaseListActivity activity;

    public FreshPurchaseListActionListener(FreshPurchaseListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only code 0 has its own click handler; any other code, including ones meant for apply or
        // onNext, goes to onItemClickDefault.
        switch (action) {
            case 0:
                FreshPurchaseListActivity.onItemClickAction0(activity, adapter, view, position);
                break;
            default:
                FreshPurchaseListActivity.onItemClickDefault(activity, adapter, view, position);
                break;
        }

    }

    @Override
    public Object apply(Object o) {
        // Codes 1, 6, 8 and 9 pick typed handlers. Any other code casts the input to Boolean, so
        // an instance built with code 10 and fed a map would throw ClassCastException here.
        switch (action) {
            case 1:
                return FreshPurchaseListActivity.applyBooleanAction1(activity, (Boolean) o);
            case 6:
                return FreshPurchaseListActivity.applyMapAction6(activity, (ConcurrentHashMap) o);
            case 8:
                return FreshPurchaseListActivity.applyMapAction8(activity, (ConcurrentHashMap) o);
            case 9:
                return FreshPurchaseListActivity.applyBitmap(activity, (Bitmap) o);
            default:
                return FreshPurchaseListActivity.applyBooleanDefault(activity, (Boolean) o);
        }
    }

    /**
     * Ignores action, so every instance forwards long clicks the same way and returns the
     * handler's result as the consumed flag.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        return FreshPurchaseListActivity.onItemLongClicked(activity, adapter, view, position);
    }

    @Override
    public void checkResult(int[] checkIndex) {
        FreshPurchaseListActivity.onSearchCheckResult(activity, checkIndex);
    }

    @Override
    public void onNext(Object o) {
        // Codes 7, 13, 14 and 15 pick their handlers; all other codes treat the result as a bill
        // status response, and code 15 passes the object through uncast.
        switch (action) {
            case 7:
                FreshPurchaseListActivity.onBooleanNext(activity, (Boolean) o);
                break;
            case 13:
                FreshPurchaseListActivity.onListNext(activity, (List) o);
                break;
            case 14:
                FreshPurchaseListActivity.onPurchaseBillNext(activity, (GetFreashPrBillPurchaseBillResp) o);
                break;
            case 15:
                FreshPurchaseListActivity.onObjectNext(activity, o);
                break;
            default:
                FreshPurchaseListActivity.onBillStatusNext(activity, (GetFreashPrBillStatusResp)o);
                break;
        }
    }

    @Override
    public void accept(Object o) {
        // Both branches cast to LabelProfile; only code 10 selects the separate handler.
        switch (action) {
            case 10:
                FreshPurchaseListActivity.acceptLabelProfileAction10(activity, (LabelProfile) o);
                break;
            default:
                FreshPurchaseListActivity.acceptLabelProfileDefault(activity, (LabelProfile) o);
                break;
        }
    }

    @Override
    public void callBack(Object o) {
        FreshPurchaseListActivity.onDetailCallback(activity, (DetailBean) o);
    }

    @Override
    public void onDelete() {
        FreshPurchaseListActivity.onSearchTextDelete(activity);
    }

    @Override
    public void run() {
        activity.dismissLoading();
    }
}
