/*
 * Binds a ShelvesOutDetailViewModel into a no-argument call, and the selector picks the
 * ShelvesOutDetailScreenKt action.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail;

import kotlin.jvm.functions.Function0;

public final class ShelvesOutDetailViewModelThunk implements Function0 {
    public final int selector;
    public final ShelvesOutDetailViewModel model;

    public ShelvesOutDetailViewModelThunk(ShelvesOutDetailViewModel shelvesOutDetailViewModel, int i) {
        this.selector = i;
        this.model = shelvesOutDetailViewModel;
    }

    @Override
    public final Object invoke() {
        // Selector 0 jumps to the next item. Every other value resets the sort.
        switch (selector) {
            case 0:
                return ShelvesOutDetailScreenKt.jumpToNextItem(this.model);
            default:
                return ShelvesOutDetailScreenKt.resetSortAction(this.model);
        }
    }
}
