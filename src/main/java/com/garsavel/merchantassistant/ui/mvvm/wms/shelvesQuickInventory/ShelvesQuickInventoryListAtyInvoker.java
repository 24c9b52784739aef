/*
 * A Function0 that takes the place of two no-argument lambdas of ShelvesQuickInventoryListAty and
 * picks which body to run from kind.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory;

import kotlin.jvm.functions.Function0;

public final class ShelvesQuickInventoryListAtyInvoker implements Function0 {
    // Selects which lambda body this instance runs.
    public final int kind;
    public final ShelvesQuickInventoryListAty activity;

    public ShelvesQuickInventoryListAtyInvoker(ShelvesQuickInventoryListAty shelvesQuickInventoryListAty, int kind) {
        this.kind = kind;
        this.activity = shelvesQuickInventoryListAty;
    }

    @Override
    public final Object invoke() {
        // kind 0 calls launchDetail on the activity. Every other value calls finishActivity, so
        // kind 1 and kind 7 behave the same way.
        switch (this.kind) {
            case 0:
                return ShelvesQuickInventoryListAty.launchDetail(this.activity);
            default:
                return ShelvesQuickInventoryScreenKt.finishActivity(this.activity);
        }
    }
}
