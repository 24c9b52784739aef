/*
 * Routes clicks on the upgrade screen to UpgradeActivity: kind 0 runs the cancel handler and any
 * other kind runs the start handler, both getting the stored activity and the clicked view.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class UpgradeClickListener
        implements View.OnClickListener {

    public UpgradeClickListener( UpgradeActivity activity, int kind ) {
        this.kind = kind;
        this.activity = activity;
    }

    // selects which click handler of the activity is called
    public final int kind;
    public final UpgradeActivity activity;

    @Override
    public final void onClick( View view ) {
        switch( kind ) {
            case 0:
                UpgradeActivity.onCancelClick( activity, view );
                break;
            default:
                UpgradeActivity.onStartClick( activity, view );
                break;
        }
    }

}
