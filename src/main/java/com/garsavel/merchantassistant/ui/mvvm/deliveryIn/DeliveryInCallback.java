/*
 * Carries a MasterBean and a DeliveryInActivity into a generic callback so the activity can reload
 * after a result comes back. Action 0 calls reloadOnEditResult and any other value calls
 * reloadOnUpdateListResult; each gets the bean, the activity and the payload cast to
 * ActivityResult.
 */
package com.garsavel.merchantassistant.ui.mvvm.deliveryIn;

import androidx.activity.result.ActivityResult;

import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.util.Callback;

public final class DeliveryInCallback implements Callback {
    public final int action;
    /**
     * Captured at construction, so the handler receives the bean given then, whatever row is
     * current when the result arrives.
     */
    public final MasterBean bean;
    public final DeliveryInActivity activity;

    public DeliveryInCallback(DeliveryInActivity deliveryInActivity, MasterBean masterBean, int i) {
        this.action = i;
        this.bean = masterBean;
        this.activity = deliveryInActivity;
    }

    @Override
    public final void callBack(Object obj) {
        int i = this.action;
        MasterBean masterBean = this.bean;
        DeliveryInActivity deliveryInActivity = this.activity;
        switch (i) {
            case 0:
                DeliveryInActivity.reloadOnEditResult(masterBean, deliveryInActivity, (ActivityResult) obj);
                return;
            default:
                DeliveryInActivity.reloadOnUpdateListResult(masterBean, deliveryInActivity, (ActivityResult) obj);
                return;
        }
    }
}
