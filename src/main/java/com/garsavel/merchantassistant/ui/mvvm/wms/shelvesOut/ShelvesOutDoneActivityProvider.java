/*
 * Function0 that lets one class act as five no-argument lambdas over a ShelvesOutDoneActivity. The
 * which value fixed at construction chooses the static activity helper that invoke calls, and the
 * helper's result is returned unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut;

import kotlin.jvm.functions.Function0;

public final class ShelvesOutDoneActivityProvider implements Function0 {
    /**
     * 0 inflates the binding, 1 sheet id, 2 goods, 3 draw time.
     */
    public final int which;
    public final ShelvesOutDoneActivity activity;

    public ShelvesOutDoneActivityProvider(ShelvesOutDoneActivity shelvesOutDoneActivity, int i) {
        this.which = i;
        this.activity = shelvesOutDoneActivity;
    }

    // Returns the value selected by which
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.which) {
            case 0:
                return ShelvesOutDoneActivity.inflateBinding(this.activity);
            case 1:
                return ShelvesOutDoneActivity.getSheetId(this.activity);
            case 2:
                return ShelvesOutDoneActivity.getGoods(this.activity);
            case 3:
                return ShelvesOutDoneActivity.getDrawTime(this.activity);
            default:
                // Reached for which 4 and for any other value, negatives included.
                return ShelvesOutDoneActivity.getBranchName(this.activity);
        }
    }
}
