/*
 * Routes view clicks on a request goods detail screen to ten static handlers of
 * RequestGoodsDetailActivity, one per kind, so one listener class can be set on many views with a
 * different kind each.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class RequestGoodsDetailClickListener implements View.OnClickListener {

    public RequestGoodsDetailClickListener( RequestGoodsDetailActivity activity, int kind ) {
        this.kind = kind;
        this.activity = activity;
    }

    // selects which click handler of the activity is called
    public final int kind;
    /**
     * Activity passed with the clicked view to the handler chosen by kind.
     */
    public final RequestGoodsDetailActivity activity;

    @Override
    public final void onClick( View view ) {
        // Kinds 0 to 8 map to the first through ninth handlers; every other value, such as 9, 12
        // or -1, reaches the tenth.
        switch( kind ) {
            case 0:
                RequestGoodsDetailActivity.onFirstViewClick( activity, view );
                break;
            case 1:
                RequestGoodsDetailActivity.onSecondViewClick( activity, view );
                break;
            case 2:
                RequestGoodsDetailActivity.onThirdViewClick( activity, view );
                break;
            case 3:
                RequestGoodsDetailActivity.onFourthViewClick( activity, view );
                break;
            case 4:
                RequestGoodsDetailActivity.onFifthViewClick( activity, view );
                break;
            case 5:
                RequestGoodsDetailActivity.onSixthViewClick( activity, view );
                break;
            case 6:
                RequestGoodsDetailActivity.onSeventhViewClick( activity, view );
                break;
            case 7:
                RequestGoodsDetailActivity.onEighthViewClick( activity, view );
                break;
            case 8:
                RequestGoodsDetailActivity.onNinthViewClick( activity, view );
                break;
            default:
                RequestGoodsDetailActivity.onTenthViewClick( activity, view );
                break;
        }
    }

}
