/*
 * Routes clicks from several views of a goods pricing detail screen to nine static handlers of
 * GoodsPricingDetailActivity, one per kind, passing the stored activity and the clicked view.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class GoodsPricingDetailClickListener
        implements View.OnClickListener {

    public GoodsPricingDetailClickListener( GoodsPricingDetailActivity goodsPricingDetailActivity, int kind ) {
        this.kind = kind;
        this.activity = goodsPricingDetailActivity;
    }

    // selects which click handler of the activity is called
    public final int kind;
    /**
     * Activity handed to whichever handler the kind selects.
     */
    public final GoodsPricingDetailActivity activity;

    public final void onClick( View view ) {
        // Kinds 0 to 7 select the first through eighth handlers; any other value, for example 8 or
        // a negative number, reaches the ninth.
        switch( kind ) {
            case 0:
                GoodsPricingDetailActivity.onFirstViewClick( activity, view );
                break;
            case 1:
                GoodsPricingDetailActivity.onSecondViewClick( activity, view );
                break;
            case 2:
                GoodsPricingDetailActivity.onThirdViewClick( activity, view );
                break;
            case 3:
                GoodsPricingDetailActivity.onFourthViewClick( activity, view );
                break;
            case 4:
                GoodsPricingDetailActivity.onFifthViewClick( activity, view );
                break;
            case 5:
                GoodsPricingDetailActivity.onSixthViewClick( activity, view );
                break;
            case 6:
                GoodsPricingDetailActivity.onSeventhViewClick( activity, view );
                break;
            case 7:
                GoodsPricingDetailActivity.onEighthViewClick( activity, view );
                break;
            default:
                GoodsPricingDetailActivity.onNinthViewClick( activity, view );
                break;
        }
    }

}
