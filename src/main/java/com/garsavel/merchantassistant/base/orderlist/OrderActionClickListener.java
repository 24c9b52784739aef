/*
 * A single listener class covers two controls of BaseOrderListAty. The constructor's action code
 * decides which static activity handler gets the click.
 */
package com.garsavel.merchantassistant.base.orderlist;

import android.view.View;

public final class OrderActionClickListener implements View.OnClickListener {
    public final int action;
    public final BaseOrderListAty orderListActivity;

    public OrderActionClickListener(BaseOrderListAty aty, int action) {
        this.action = action;
        orderListActivity = aty;
    }

    @Override public final void onClick(View v) {
        switch (action) {
            // Action 0 means title back. Every other code, whatever its value, is treated as a
            // search click.
            case 0: {
                BaseOrderListAty.onTitleBackClick(orderListActivity, v);
                break;
            }
            default: {
                BaseOrderListAty.onSearchClick(orderListActivity, v);
                break;
            }
        }
    }
}
