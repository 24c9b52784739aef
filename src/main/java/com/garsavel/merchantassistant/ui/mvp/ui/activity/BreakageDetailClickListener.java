/*
 * Routes view clicks on a breakage detail screen to one of eight static click handlers of
 * BreakageDetailActivity, picked by the kind given at construction, so one class can serve as the
 * listener for several views.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class BreakageDetailClickListener implements View.OnClickListener {

    public BreakageDetailClickListener( BreakageDetailActivity activity, int kind ) {
        this.kind = kind;
        this.activity = activity;
    }

    // selects which click handler of the activity is called
    public final int kind;
    /**
     * Activity passed to the selected handler along with the clicked view.
     */
    public final BreakageDetailActivity activity;

    @Override
    public final void onClick( View view ) {
        // Kinds 0 to 6 map to the first through seventh handlers; every other value, such as 7 or
        // -1, reaches the eighth.
        switch( kind ) {
            case 0:
                BreakageDetailActivity.onFirstViewClick(activity, view);
                break;
            case 1:
                BreakageDetailActivity.onSecondViewClick(activity, view);
                break;
            case 2:
                BreakageDetailActivity.onThirdViewClick(activity, view);
                break;
            case 3:
                BreakageDetailActivity.onFourthViewClick(activity, view);
                break;
            case 4:
                BreakageDetailActivity.onFifthViewClick(activity, view);
                break;
            case 5:
                BreakageDetailActivity.onSixthViewClick(activity, view);
                break;
            case 6:
                BreakageDetailActivity.onSeventhViewClick(activity, view);
                break;
            default:
                BreakageDetailActivity.onEighthViewClick(activity, view);
                break;
        }
    }

}
