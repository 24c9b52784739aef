/*
 * One View.OnClickListener class that stands in for nine buttons of DeliveryOutDetailActivity. The
 * selector set at construction picks which static handler receives the activity and the clicked
 * view.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

/**
 * {@link DeliveryOutDetailActivity} click-listener forwarders.
 */
public final class DeliveryOutClickListener implements View.OnClickListener {
    /**
     * Values 0 to 7 map in order to save, original, shop branch, delivery center, goods search,
     * shopping cart, audit and print. Every other value, negatives included, runs onBackClick.
     */
    public final int kind;
    public final DeliveryOutDetailActivity activity;

    public DeliveryOutClickListener(DeliveryOutDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                DeliveryOutDetailActivity.onSaveClick(activity, view);
                break;
            case 1:
                DeliveryOutDetailActivity.onOriginalClick(activity, view);
                break;
            case 2:
                DeliveryOutDetailActivity.onShopBranchClick(activity, view);
                break;
            case 3:
                DeliveryOutDetailActivity.onDeliveryCenterClick(activity, view);
                break;
            case 4:
                DeliveryOutDetailActivity.onSearchGoodsClick(activity, view);
                break;
            case 5:
                DeliveryOutDetailActivity.onShoppingCartClick(activity, view);
                break;
            case 6:
                DeliveryOutDetailActivity.onAuditClick(activity, view);
                break;
            case 7:
                DeliveryOutDetailActivity.onPrintClick(activity, view);
                break;
            default:
                DeliveryOutDetailActivity.onBackClick(activity, view);
                break;
        }
    }
}
