/*
 * Packs eight separate no-argument callbacks into one Function0 class. Each instance holds an
 * Activity and an int that picks which screen-level function receives that activity when invoke
 * runs. Both fields are final and set once in the constructor, so an instance always routes to the
 * same target. Selectors 0 to 6 have explicit cases, and every other value falls to the default
 * branch.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings;

import android.app.Activity;

import com.garsavel.merchantassistant.ui.mvvm.setting.category.SettingCategoriesScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.shelfSequence.ShelfSequenceScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query.ShelfInventoryQueryScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect.ShelfSelectScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.transfer.TransferShelfScreenKt;

import kotlin.jvm.functions.Function0;

/** No-argument callback bound to an activity, forwarding to the lambda body picked by {@code selector}. */
public final class SettingsActivityNoArgDispatcher implements Function0 {
    public final int selector;
    public final Activity activity;

    public SettingsActivityNoArgDispatcher(Activity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // There is no range check, so 7, 42 and -1 all reach TransferShelfScreenKt.onBackClick. A
        // new target therefore needs its own case added before default. Whatever the chosen
        // function returns is handed back unchanged as Object.
        switch (selector) {
            case 0: return FreshWeighSettingScreenKt.onBackClick(activity);
            case 1: return FreshWeighSettingScreenKt.onOpenClick(activity);
            case 2: return FreshWeighSettingScreenKt.onCloseClick(activity);
            case 3: return SettingCategoriesScreenKt.onBackClick(activity);
            case 4: return ShelfSequenceScreenKt.onBackClick(activity);
            case 5: return ShelfInventoryQueryScreenKt.onBackClick(activity);
            case 6: return ShelfSelectScreenKt.onBackClick(activity);
            default: return TransferShelfScreenKt.onBackClick(activity);
        }
    }
}
