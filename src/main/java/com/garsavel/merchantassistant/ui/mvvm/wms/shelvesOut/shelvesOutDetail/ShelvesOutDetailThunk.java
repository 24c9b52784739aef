/*
 * Holds a detail, an activity and a view model for one deferred ShelvesOutDetailScreenKt call.
 * Which constructor is used sets the selector, and the selector picks the call.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData;

import kotlin.jvm.functions.Function0;

public final class ShelvesOutDetailThunk implements Function0 {
    public final int selector;
    /**
     * All three fields are set by both constructors, so every case has its operands.
     */
    public final ShelvesOutData.Detail detail;
    public final ShelvesOutDetailAty aty;
    public final ShelvesOutDetailViewModel model;

    // The argument order of the constructor picks the call made by invoke().
    public ShelvesOutDetailThunk(ShelvesOutData.Detail detail, ShelvesOutDetailAty shelvesOutDetailAty, ShelvesOutDetailViewModel shelvesOutDetailViewModel) {
        this.selector = 1;
        this.detail = detail;
        this.aty = shelvesOutDetailAty;
        this.model = shelvesOutDetailViewModel;
    }

    @Override
    public final Object invoke() {
        // Selector 0 comes only from the constructor that takes the view model first, and it
        // requests the assemble item code number. Selector 1 comes from the other constructor and
        // confirms skipping the item. Both calls take the detail, the activity and the view model,
        // in that order.
        switch (selector) {
            case 0:
                return ShelvesOutDetailScreenKt.requestAssembleItemCodeNum(this.detail, this.aty, this.model);
            default:
                ShelvesOutDetailAty shelvesOutDetailAty = this.aty;
                return ShelvesOutDetailScreenKt.confirmSkipItem(this.detail, shelvesOutDetailAty, this.model);
        }
    }

    /**
     * Taking the view model as the first parameter is what sets selector 0.
     */
    public ShelvesOutDetailThunk(ShelvesOutDetailViewModel shelvesOutDetailViewModel, ShelvesOutData.Detail detail, ShelvesOutDetailAty shelvesOutDetailAty) {
        this.selector = 0;
        this.model = shelvesOutDetailViewModel;
        this.detail = detail;
        this.aty = shelvesOutDetailAty;
    }
}
