/*
 * Exposes two no-argument callbacks through one Function0 type. Index 0 calls
 * onBasketSwitchConfirmed and any other index calls onBasketSwitchRevert, each given the captured
 * activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import kotlin.jvm.functions.Function0;

public final class FreshSettingSupplier implements Function0 {
    public final int index;
    public final FreshSettingActivity obj;

    public FreshSettingSupplier(FreshSettingActivity obj, int i) {
        this.index = i;
        this.obj = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The index is fixed at construction, so each instance always makes the same call.
        switch (this.index) {
            case 0:
                return FreshSettingActivity.onBasketSwitchConfirmed(this.obj);
            default:
                return FreshSettingActivity.onBasketSwitchRevert(this.obj);
        }
    }
}
