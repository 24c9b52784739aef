/*
 * Serves as both the barcode-scan listener and the list item-click listener for the coupon screen.
 * Both calls are forwarded, with their arguments unchanged, to static handlers on the
 * CouponListActivity it holds.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.util.ScanUtils;

public final class CouponListListener implements ScanUtils.OnScanResultListener, BaseQuickAdapter.OnItemClickListener {
    public final CouponListActivity activity;

    public CouponListListener(CouponListActivity couponListActivity) {
        this.activity = couponListActivity;
    }

    @Override // com.garsavel.merchantassistant.util.ScanUtils.OnScanResultListener
    public final void result(String str) {
        CouponListActivity.onScanResult(activity, str);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        CouponListActivity.onTicketItemClick(activity, baseQuickAdapter, view, i);
    }
}
