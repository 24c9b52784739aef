/*
 * Wraps one of seven select and toggle setting renderers as a Function2 for Compose. Construction
 * fixes the item, an enabled flag, a callback and two ints. invoke forwards them, with the
 * Composer and the unboxed int, to the renderer that selectorIndex picks, using the same argument
 * order in every case.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingItem;

import kotlin.jvm.functions.Function2;

public final class ToggleSettingItemComposeLambda implements Function2 {
    public final int firstIndex;
    public final kotlin.jvm.functions.Function0 callback;
    /**
     * Passed straight through to the renderer; this class never reads it.
     */
    public final boolean enabled;
    public final SettingItem item;
    public final int secondIndex;
    /**
     * Values 0 to 5 each pick their own renderer; any other value reaches
     * renderMulSelectDialogSettingArgs.
     */
    public final int selectorIndex;

    public ToggleSettingItemComposeLambda(SettingItem item, boolean enabled, kotlin.jvm.functions.Function0 callback, int firstIndex, int secondIndex, int selectorIndex) {
        this.selectorIndex = selectorIndex;
        this.item = item;
        this.enabled = enabled;
        this.callback = callback;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // selectorIndex picks which composable body this instance stands for
        switch (this.selectorIndex) {
            case 0:
                // p1 must be a non-null Integer, or unboxing throws NullPointerException.
                return SettingDetailScreenKt.renderSingleSelectSetting(this.item, this.enabled, this.callback, this.firstIndex, this.secondIndex, (Composer) p0, ((Integer) p1).intValue());
            case 1:
                return SettingDetailScreenKt.renderSingleSelectDialogSetting(this.item, this.enabled, this.callback, this.firstIndex, this.secondIndex, (Composer) p0, ((Integer) p1).intValue());
            case 2:
                // Example: selector 2 with enabled false calls
                // renderCheckOutPaymentEnabledSetting(item, false, callback, firstIndex,
                // secondIndex, composer, p1).
                return SettingDetailScreenKt.renderCheckOutPaymentEnabledSetting(this.item, this.enabled, this.callback, this.firstIndex, this.secondIndex, (Composer) p0, ((Integer) p1).intValue());
            case 3:
                return SettingDetailScreenKt.renderMultiSelectSetting(this.item, this.enabled, this.callback, this.firstIndex, this.secondIndex, (Composer) p0, ((Integer) p1).intValue());
            case 4:
                return SettingDetailScreenKt.renderMulSelectDialogSetting(this.item, this.enabled, this.callback, this.firstIndex, this.secondIndex, (Composer) p0, ((Integer) p1).intValue());
            case 5:
                return SettingDetailScreenKt.renderSingleSelectBottomDialogSetting(this.item, this.enabled, this.callback, this.firstIndex, this.secondIndex, (Composer) p0, ((Integer) p1).intValue());
            default:
                return SettingDetailScreenKt.renderMulSelectDialogSettingArgs(this.item, this.enabled, this.callback, this.firstIndex, this.secondIndex, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
