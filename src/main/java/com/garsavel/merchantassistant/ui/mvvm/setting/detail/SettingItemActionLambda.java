/*
 * Wraps one of four value-change handlers for a setting item as a Function1. invoke forwards the
 * stored item and callback, together with the new value, to the handler that selectorIndex picks.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail;

import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingItem;

import kotlin.jvm.functions.Function1;

public final class SettingItemActionLambda implements Function1 {
    public final int selectorIndex;
    public final SettingItem item;
    public final kotlin.jvm.functions.Function0 callback;

    public SettingItemActionLambda(SettingItem item, kotlin.jvm.functions.Function0 callback, int selectorIndex) {
        this.selectorIndex = selectorIndex;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p0) {
        // selectorIndex picks which lambda body this instance stands for
        switch (this.selectorIndex) {
            case 0:
                // Selectors 0 and 2 unbox p0 as a Boolean; a null p0 throws NullPointerException
                // here.
                return SettingDetailScreenKt.toggleSettingValueChanged(this.item, this.callback, ((Boolean) p0).booleanValue());
            case 1:
                return SettingDetailScreenKt.textSettingValueChanged(this.item, this.callback, (String) p0);
            case 2:
                return SettingDetailScreenKt.toggleSettingLandValueChanged(this.item, this.callback, ((Boolean) p0).booleanValue());
            // Reached by selector 3 and any other value; p0 must be a String or null.
            default:
                return SettingDetailScreenKt.textSettingLandValueChanged(this.item, this.callback, (String) p0);
        }
    }
}
