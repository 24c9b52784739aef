/*
 * An RxJava Consumer that feeds each MasterBean it receives into one of three counting routines
 * chosen by kind, always with the same two int arrays. Because the array references are shared,
 * any counts written into them accumulate across elements and are visible to whoever built this
 * listener.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.response.MasterBean;

import io.reactivex.functions.Consumer;

public final class FreshButtonClickListener implements Consumer {
    // Selects which counting routine this shared instance dispatches to
    public final int kind;
    public final int[] ids;
    public final int[] otherIds;

    public FreshButtonClickListener(int[] iArr, int[] iArr2, int i) {
        this.kind = i;
        this.ids = iArr;
        this.otherIds = iArr2;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object t) {
        switch (this.kind) {
            case 0:
                BreakageActivity$1.classifyOrder(this.ids, this.otherIds, (MasterBean) t);
                return;
            case 1:
                BreakageActivity$2.classifyOrder(this.ids, this.otherIds, (MasterBean) t);
                return;
            default:
                // Every kind other than 0 and 1 goes to the approve-status tally.
                CollarUsedActivity.tallyApproveStatus(this.ids, this.otherIds, (MasterBean) t);
                return;
        }
    }
}
