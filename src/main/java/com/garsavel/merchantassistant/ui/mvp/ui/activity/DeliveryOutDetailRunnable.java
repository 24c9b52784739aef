/*
 * Wraps one of two draft restore steps of DeliveryOutDetailActivity as a Runnable so it can be
 * queued or posted: kind 0 restores the draft order and any other kind restores the draft shopping
 * cart, both using the stored activity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public final class DeliveryOutDetailRunnable implements Runnable {

    public DeliveryOutDetailRunnable( DeliveryOutDetailActivity activity, int kind ) {
        this.kind = kind;
        this.activity = activity;
    }

    // selects which task of the activity is run
    public final int kind;
    public final DeliveryOutDetailActivity activity;

    @Override
    public final void run() {
        switch( kind ){
            case 0:
                DeliveryOutDetailActivity.restoreDraftOrder( activity );
                break;
            default:
                DeliveryOutDetailActivity.restoreDraftShopCart( activity );
        }

    } // end public final void run()

}
