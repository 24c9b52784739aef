/*
 * Wraps two handlers for a chosen single-select option as a Function1. invoke passes the stored
 * list, text, item and callback, plus the picked String, to onSingleSelectOptionPicked for
 * selector 0 and to onSingleSelectOptionApplied for any other selector.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail;

import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SettingItemListHandler implements Function1 {
    public final kotlin.jvm.functions.Function0 callback;
    public final SettingItem item;
    /**
     * The constructor keeps the list reference it is given, so every invoke sees the list's
     * current contents.
     */
    public final List list;
    public final String text;
    public final int selectorIndex;

    public SettingItemListHandler(
            List list,
            String text,
            SettingItem item,
            kotlin.jvm.functions.Function0 callback,
            int selectorIndex) {
        this.selectorIndex = selectorIndex;
        this.list = list;
        this.text = text;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p0) {
        // selectorIndex picks which lambda body this instance stands for
        switch (selectorIndex) {
            case 0:
                // p0 must be a String or null; any other type throws ClassCastException.
                return SettingDetailScreenKt.onSingleSelectOptionPicked(
                        list, text, item, callback, (String) p0);
            default:
                return SettingDetailScreenKt.onSingleSelectOptionApplied(
                        list, text, item, callback, (String) p0);
        }
    }
}
