/*
 * Handles every clickable control on OrderSearchActivity's search form, each instance tied to one
 * control by a code fixed at construction. Codes 0 and 3 to 6 set date ranges (today, last two
 * days, last thirty days, current month, custom date), 2 runs the search, and 1 and 7 to 11 open
 * the client and key fields.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class OrderSearchClickListener
implements View.OnClickListener {
    public final int type;
    public final OrderSearchActivity activity;

    public OrderSearchClickListener(OrderSearchActivity orderSearchActivity, int n) {
        this.type = n;
        this.activity = orderSearchActivity;
    }

    @Override
    public final void onClick(View view) {
        // Cases are listed from high to low, which has no effect on matching. Codes 1 and 8 to 11
        // are not numbered in step with the key field names they open, so check this table rather
        // than the code value when adding a field.
        switch (this.type) {
            case 11: {
                OrderSearchActivity.onKey6FieldClick(this.activity, view);
                return;
            }
            case 10: {
                OrderSearchActivity.onKey5FieldClick(this.activity, view);
                return;
            }
            case 9: {
                OrderSearchActivity.onKey3FieldClick(this.activity, view);
                return;
            }
            case 8: {
                OrderSearchActivity.onKey2FieldClick(this.activity, view);
                return;
            }
            case 7: {
                OrderSearchActivity.onClientFieldClick(this.activity, view);
                return;
            }
            case 6: {
                OrderSearchActivity.onSelectDateClick(this.activity, view);
                return;
            }
            case 5: {
                OrderSearchActivity.onCurrentMonthClick(this.activity, view);
                return;
            }
            case 4: {
                OrderSearchActivity.onRecentThirtyDaysClick(this.activity, view);
                return;
            }
            case 3: {
                OrderSearchActivity.onRecentTwoDaysClick(this.activity, view);
                return;
            }
            case 2: {
                OrderSearchActivity.onSearchClick(this.activity, view);
                return;
            }
            case 1: {
                OrderSearchActivity.onKey7FieldClick(this.activity, view);
                return;
            }
            case 0: {
                OrderSearchActivity.onTodayClick(this.activity, view);
                return;
            }
            // The empty default only leaves the switch; any code outside 0 to 11, such as 12 or
            // -1, reaches onKey4ScanClick below.
            default: 
        }
        OrderSearchActivity.onKey4ScanClick(this.activity, view);
    }
}
