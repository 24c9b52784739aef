/*
 * Answers three prompts of SaleSaleCollectionActivity: an amount confirmed in the money dialog, a
 * payment confirmed through a generic dialog callback, and a click on a payment list item. Each is
 * passed to a static method on the activity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.module.business.payment.XddPayBean;
import com.garsavel.merchantassistant.ui.dialog.Callback;
import com.garsavel.merchantassistant.ui.dialog.ShowMoneyDialog;

public final class SaleCollectionListener implements ShowMoneyDialog.CallBack, Callback, BaseQuickAdapter.OnItemClickListener {
    public final SaleSaleCollectionActivity activity;
    public SaleCollectionListener(SaleSaleCollectionActivity activity) { this.activity = activity; }
    @Override public void btnOk(String value) { SaleSaleCollectionActivity.onMoneyConfirmed(activity, value); }
    /**
     * The generic value is cast to XddPayBean, so the dialog must deliver that type or the cast
     * throws.
     */
    @Override public void confirm(Object value) { SaleSaleCollectionActivity.onPayConfirmed(activity, (XddPayBean) value); }
    @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) { SaleSaleCollectionActivity.onPayItemClick(activity, adapter, view, position); }
}
