package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.GetVipListResp;
import com.garsavel.merchantassistant.util.Callback;
import com.garsavel.merchantassistant.util.ScanUtils;

/**
 * Lets one class serve SaleActivity as scan listener, list child-click listener, observable
 * source, reactive consumer, and two kinds of callback. The construction code only changes accept,
 * which splits interval ticks from errors. Every other method ignores it and forwards straight to
 * its one static handler.
 */
public final class SaleActivityListener2 implements Callback, ScanUtils.OnScanResultListener, com.garsavel.merchantassistant.ui.dialog.Callback, BaseQuickAdapter.OnItemChildClickListener, io.reactivex.ObservableOnSubscribe, io.reactivex.functions.Consumer {
    // Selects which activity handler this instance forwards to.
    public final int type;
    public final SaleActivity activity;

    public SaleActivityListener2(SaleActivity saleActivity, int i) {
        this.type = i;
        this.activity = saleActivity;
    }

    @Override // com.garsavel.merchantassistant.util.ScanUtils.OnScanResultListener
    public void result(String str) {
        SaleActivity.handleScanResult(this.activity, str);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SaleActivity.handleItemChildClick(this.activity, baseQuickAdapter, view, i);
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter emitter) {
        // The activity's handler receives the emitter and decides what the observable emits and
        // when it completes.
        SaleActivity.handleSubscribe(this.activity, emitter);
    }

    @Override
    public void accept(Object o) {
        // Code 5 means the value is a Long interval tick, and every other code treats it as a
        // Throwable error. Using a code-5 instance as an error consumer, or the reverse, throws
        // ClassCastException on the first value.
        switch (this.type) {
            case 5:
                SaleActivity.handleIntervalTick(this.activity, (Long) o);
                return;
            default:
                SaleActivity.handleError(this.activity, (Throwable) o);
                return;
        }
    }

    @Override // com.garsavel.merchantassistant.util.Callback
    public void callBack(Object o) {
        // Comes from the util Callback interface and expects a DetailBean, unlike confirm below,
        // which comes from the dialog Callback interface.
        SaleActivity.handleDetailCallback(this.activity, (DetailBean) o);
    }

    @Override // com.garsavel.merchantassistant.ui.dialog.Callback
    public void confirm(Object o) {
        // The dialog's chosen value is cast to GetVipListResp, so any other type fails before it
        // reaches handleVipSelected.
        SaleActivity.handleVipSelected(this.activity, (GetVipListResp) o);
    }
}
