/*
 * Collects the member-query screen's callbacks: a Consumer receiving a Disposable, a dialog
 * confirmation with one GetVipListResp, scanned text, and network success. Each is forwarded to a
 * static handler on QueryVipActivity. Only onNext uses mode, to tell a member list from a hardware
 * card read.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.response.GetVipListResp;
import com.garsavel.merchantassistant.net.response.ICCardRes;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.dialog.Callback;
import com.garsavel.merchantassistant.util.ScanUtils;

import java.util.List;

import io.reactivex.functions.Consumer;
import subscription.Disposable;

public final class QueryVipListener implements OnSuccessListener, Callback, ScanUtils.OnScanResultListener, Consumer {
    public final QueryVipActivity activity;
    public final int mode;

    public QueryVipListener(QueryVipActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        // The consumed value is cast to Disposable, so this Consumer fits only a stream that emits
        // one.
        QueryVipActivity.storeDisposable(activity, (Disposable) o);
    }

    @Override
    public void confirm(Object o) {
        QueryVipActivity.handleSingleVip(activity, (GetVipListResp) o);
    }

    @Override
    public void onNext(Object o) {
        // Mode 0 expects a List of members; any other mode expects an ICCardRes.
        switch (mode) {
            case 0:
                QueryVipActivity.handleVipList(activity, (List) o);
                break;
            default:
                QueryVipActivity.handleHardwareCard(activity, (ICCardRes) o);
                break;
        }
    }

    @Override
    public void result(String str) {
        // The scanned string goes straight to the query dispatch with no checks here.
        QueryVipActivity.dispatchQueryVip(activity, str);
    }
}
