/*
 * Exposes three readers on a SelectFreshSupActivity as a Kotlin Function0, so the sheet number,
 * wave number or item ids extra is read only when invoke is called.
 */
package com.garsavel.merchantassistant.ui.mvvm.selector;

import kotlin.jvm.functions.Function0;

public final class SelectFreshSupCallback implements Function0 {
    public final int type;
    public final SelectFreshSupActivity activity;

    public SelectFreshSupCallback(SelectFreshSupActivity selectFreshSupActivity, int i) {
        this.type = i;
        this.activity = selectFreshSupActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Codes 0 and 1 select the sheet and wave readers; any other code reads the item ids.
        switch (this.type) {
            case 0:
                return SelectFreshSupActivity.readSheetNoExtra(this.activity);
            case 1:
                return SelectFreshSupActivity.readWaveNoExtra(this.activity);
            default:
                return SelectFreshSupActivity.readItemIdsExtra(this.activity);
        }
    }
}
