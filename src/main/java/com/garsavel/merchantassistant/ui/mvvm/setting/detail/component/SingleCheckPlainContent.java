/*
 * Holds a checked flag, title, enabled flag, no-argument callback and size for a single check
 * option. It replays them into one of two composable functions when invoked with a Composer and an
 * Integer. Kind 0 targets SingleCheckSettingKt.checkOptionItemContent, and any other kind targets
 * SingleCheckSettingWidthKt.optionItemContent, so the two variants live in different classes.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.component;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * onCheckedChange here is a Function0, not the UnaryFunction used by the other single-check
 * holders.
 */
public final class SingleCheckPlainContent implements Function2 {
    public final int kind;
    public final boolean checked;
    public final boolean enabled;

    public final Function0 onCheckedChange;

    public final String title;
    public final int heightDp;
    public final int widthDp;

    public SingleCheckPlainContent(boolean checked, String title, boolean enabled, Function0 onCheckedChange, int widthDp, int heightDp, int kind) {
        this.kind = kind;
        this.checked = checked;
        this.title = title;
        this.enabled = enabled;
        this.onCheckedChange = onCheckedChange;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Only kind 0 is tested, so passing 1, 5 or -3 all end in the SingleCheckSettingWidthKt
        // branch.
        switch (kind) {
            case 0:
                return SingleCheckSettingKt.checkOptionItemContent(checked,
                        title, enabled, onCheckedChange, widthDp, heightDp, (Composer) composer, (Integer) changed);
            default:
                return SingleCheckSettingWidthKt.optionItemContent(checked,
                        title, enabled, onCheckedChange, widthDp, heightDp, (Composer) composer, (Integer) changed);
        }
    }
}
