/*
 * Runs one of two refresh steps on DeliveryReturnInDetailActivity, chosen by a code fixed at
 * construction. Code 0 leaves the switch and refreshes totals; the default branch returns early
 * after refreshing the list, so every nonzero code refreshes only the list.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public final class DeliveryReturnInDetailRunnable
implements Runnable {
    public final int type;
    public final DeliveryReturnInDetailActivity activity;

    public DeliveryReturnInDetailRunnable(DeliveryReturnInDetailActivity deliveryReturnInDetailActivity, int n) {
        this.type = n;
        this.activity = deliveryReturnInDetailActivity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            default: {
                DeliveryReturnInDetailActivity.refreshList(this.activity);
                return;
            }
            case 0: 
        }
        DeliveryReturnInDetailActivity.refreshTotals(this.activity);
    }
}
