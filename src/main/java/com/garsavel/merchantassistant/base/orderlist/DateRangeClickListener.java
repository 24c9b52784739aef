/*
 * One View.OnClickListener class serves two click targets of a DateRangeConstraintLayout. The
 * action code fixed at construction picks which static handler of the layout receives the clicked
 * view.
 */
package com.garsavel.merchantassistant.base.orderlist;

import android.view.View;

public final class DateRangeClickListener implements View.OnClickListener {
    public final int action;
    public final DateRangeConstraintLayout layout;

    public DateRangeClickListener(DateRangeConstraintLayout layout, int action) {
        this.action = action;
        this.layout = layout;
    }

    @Override public final void onClick(View v) {
        switch (action) {
            // Action 0 goes to the range handler. Any other value, not only 1, falls to the
            // container handler.
            case 0: {
                DateRangeConstraintLayout.performRangeClick(layout, v);
                break;
            }
            default: {
                DateRangeConstraintLayout.performContainerClick(layout, v);
                break;
            }
        }
    }
}
