/*
 * Wraps one of five setting-item renderers as a Function2 that Compose calls with a Composer and a
 * boxed int. The item, callback and two ints are fixed at construction. invoke forwards them, plus
 * the Composer and the unboxed int, to the renderer that selectorIndex picks.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingItem;

import kotlin.jvm.functions.Function2;

public final class SettingItemComposeLambda implements Function2 {
    /**
     * firstIndex and secondIndex reach every renderer unchanged and in the same positions.
     */
    public final int firstIndex;
    public final kotlin.jvm.functions.Function0 callback;
    public final SettingItem item;
    public final int secondIndex;
    /**
     * Values 0 to 3 each pick their own renderer; any other value, such as 4 or -1, reaches
     * renderToggleSettingLand.
     */
    public final int selectorIndex;

    public SettingItemComposeLambda(SettingItem item, kotlin.jvm.functions.Function0 callback, int firstIndex, int secondIndex, int selectorIndex) {
        this.selectorIndex = selectorIndex;
        this.item = item;
        this.callback = callback;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // selectorIndex picks which composable body this instance stands for
        switch (this.selectorIndex) {
            case 0:
                // Example: selector 0 calls renderDetailItem(item, callback, firstIndex,
                // secondIndex, composer, p1); a null p1 throws NullPointerException on unboxing.
                return SettingDetailScreenKt.renderDetailItem(this.item, this.callback, this.firstIndex, this.secondIndex, (Composer) p0, ((Integer) p1).intValue());
            case 1:
                return SettingDetailScreenKt.renderTextSetting(this.item, this.callback, this.firstIndex, this.secondIndex, (Composer) p0, ((Integer) p1).intValue());
            case 2:
                return SettingDetailScreenKt.renderToggleSetting(this.item, this.callback, this.firstIndex, this.secondIndex, (Composer) p0, ((Integer) p1).intValue());
            case 3:
                return SettingDetailScreenKt.renderTextSettingLand(this.item, this.callback, this.firstIndex, this.secondIndex, (Composer) p0, ((Integer) p1).intValue());
            default:
                return SettingDetailScreenKt.renderToggleSettingLand(this.item, this.callback, this.firstIndex, this.secondIndex, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
