/*
 * Wraps two multi-select handlers as a Function1 that holds a q_2 value, the setting item, a
 * callback and the option list. invoke hands these, plus the chosen List, to onMultiSelectSaved
 * for selector 0 and to onMultiSelectConfirmed for any other selector.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail;

import androidx.compose.runtime.snapshots.q_2;

import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SettingItemSnapshotHandler implements Function1 {
    public final kotlin.jvm.functions.Function0 callback;
    public final SettingItem item;
    public final List options;
    /**
     * Passed as the first argument to both handlers, ahead of the item.
     */
    public final q_2 snapshotState;
    public final int selectorIndex;

    public SettingItemSnapshotHandler(
            q_2 snapshotState,
            SettingItem item,
            kotlin.jvm.functions.Function0 callback,
            List options,
            int selectorIndex) {
        this.selectorIndex = selectorIndex;
        this.snapshotState = snapshotState;
        this.item = item;
        this.callback = callback;
        this.options = options;
    }

    @Override
    public final Object invoke(Object p0) {
        // selectorIndex picks which lambda body this instance stands for
        switch (selectorIndex) {
            case 0:
                // The cast checks only that p0 is a List; its element types are not checked here.
                return SettingDetailScreenKt.onMultiSelectSaved(
                        snapshotState, item, callback, options, (List) p0);
            default:
                return SettingDetailScreenKt.onMultiSelectConfirmed(
                        snapshotState, item, callback, options, (List) p0);
        }
    }
}
