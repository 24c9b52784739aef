/*
 * Packages one of two GoodsPricingDetailActivity actions as a Runnable so it can be posted or run
 * later: kind 0 runs the first action and every other kind runs the second, both receiving the
 * stored activity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public final class GoodsPricingDetailRunnable implements Runnable {

    public GoodsPricingDetailRunnable( GoodsPricingDetailActivity activity, int kind ) {
        this.kind = kind;
        this.activity = activity;
    }

    // selects which task of the activity is run
    public final int kind;
    public final GoodsPricingDetailActivity activity;

    @Override
    public final void run() {
        switch( kind ) {
            case 0:
                GoodsPricingDetailActivity.runFirstAction( activity );
                break;
            default:
                GoodsPricingDetailActivity.runSecondAction( activity );
        }
    } // end public final void run()

}
