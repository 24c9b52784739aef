/*
 * Binds a SortRecheckListActivity and one SortOrderRow into a no-argument Kotlin function, so a
 * row action can run later without passing the row again. caseIndex 0 calls onRowPrimaryAction and
 * every other value calls onRowSecondaryAction, both with the captured activity and row.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderRow;

import kotlin.jvm.functions.Function0;

public final class RecheckListRowFunction implements Function0 {
    // Selects which activity callback invoke() forwards to.
    public final int caseIndex;
    public final SortRecheckListActivity activity;
    public final SortOrderRow row;

    public RecheckListRowFunction(SortRecheckListActivity sortRecheckListActivity, SortOrderRow sortOrderRow, int i) {
        this.caseIndex = i;
        this.activity = sortRecheckListActivity;
        this.row = sortOrderRow;
    }

    @Override
    public final Object invoke() {
        int value = this.caseIndex;
        switch (value) {
            case 0:
                return SortRecheckListActivity.onRowPrimaryAction(this.activity, this.row);
            // Any index other than 0, including negatives, lands here, so only two behaviours
            // exist.
            default:
                return SortRecheckListActivity.onRowSecondaryAction(this.activity, this.row);
        }
    }
}
