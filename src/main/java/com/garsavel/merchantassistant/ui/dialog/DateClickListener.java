/*
 * Forwards a click on a DateDialog view to one of five static handlers, selected by id and given
 * the stored dialog and the clicked view.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class DateClickListener implements View.OnClickListener {
    // Selects the dialog callback this listener forwards to.
    public final int id;
    public final DateDialog dialog;

    public DateClickListener(DateDialog dialog, int id) {
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                DateDialog.onFirstViewClick(dialog, view);
                return;
            case 1:
                DateDialog.onSecondViewClick(dialog, view);
                return;
            case 2:
                DateDialog.onThirdViewClick(dialog, view);
                return;
            case 3:
                DateDialog.onFourthViewClick(dialog, view);
                return;
            // Ids 0 to 3 map one to one onto handlers; id 4 and any value outside 0 to 3 fall
            // through to the fifth.
            default:
                DateDialog.onFifthViewClick(dialog, view);
                return;
        }
    }
}
