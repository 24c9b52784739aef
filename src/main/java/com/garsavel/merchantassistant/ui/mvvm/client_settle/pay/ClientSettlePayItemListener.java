/*
 * Adapts ClientSettlePayActivity to two callback interfaces. Adapter item clicks go to
 * onPayMethodClick with every argument unchanged, and dialog confirmations go to
 * onXddPayBeanEvent.
 */
package com.garsavel.merchantassistant.ui.mvvm.client_settle.pay;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.module.business.payment.XddPayBean;
import com.garsavel.merchantassistant.ui.dialog.Callback;

public final class ClientSettlePayItemListener implements BaseQuickAdapter.OnItemClickListener, Callback {
    public final ClientSettlePayActivity activity;

    public ClientSettlePayItemListener(ClientSettlePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ClientSettlePayActivity.onPayMethodClick(this.activity, baseQuickAdapter, view, i);
    }

    @Override
    public final void confirm(Object obj) {
        // The payload is cast to XddPayBean without a check, so a dialog that confirms with any
        // other type throws ClassCastException here.
        ClientSettlePayActivity.onXddPayBeanEvent(this.activity, (XddPayBean) obj);
    }
}
