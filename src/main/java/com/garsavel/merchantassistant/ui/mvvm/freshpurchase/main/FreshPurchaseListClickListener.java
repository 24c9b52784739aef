/*
 * Gives every clickable view on the purchase list screen a listener of one shared type. Each view
 * receives an instance built with its own action code, and onClick passes the view to the matching
 * static handler on FreshPurchaseListActivity.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import android.view.View;

// Forwards a click to the activity handler selected by action.
public final class FreshPurchaseListClickListener implements View.OnClickListener{
    public final int action;
    public final FreshPurchaseListActivity activity;

    public FreshPurchaseListClickListener(FreshPurchaseListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 through 8 each map to their own numbered handler; any other value, for example 9
        // or a negative number, runs onClickActionDefault. Adding a new click target means adding
        // a case here and a matching static method on the activity.
        switch (action) {
            case 0:
                FreshPurchaseListActivity.onClickAction0(activity, view);
                break;
            case 1:
                FreshPurchaseListActivity.onClickAction1(activity, view);
                break;
            case 2:
                FreshPurchaseListActivity.onClickAction2(activity, view);
                break;
            case 3:
                FreshPurchaseListActivity.onClickAction3(activity, view);
                break;
            case 4:
                FreshPurchaseListActivity.onClickAction4(activity, view);
                break;
            case 5:
                FreshPurchaseListActivity.onClickAction5(activity, view);
                break;
            case 6:
                FreshPurchaseListActivity.onClickAction6(activity, view);
                break;
            case 7:
                FreshPurchaseListActivity.onClickAction7(activity, view);
                break;
            case 8:
                FreshPurchaseListActivity.onClickAction8(activity, view);
                break;
            default:
                FreshPurchaseListActivity.onClickActionDefault(activity, view);
                break;
        }
    }
}
