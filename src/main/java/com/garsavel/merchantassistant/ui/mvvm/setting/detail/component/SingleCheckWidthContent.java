/*
 * Captures a checked flag, modifier, option list, title, index, change callback and size for an
 * options group. It forwards them, with the caller's Composer and Integer flag, to a composable
 * picked by kind. Kind 0 goes to SingleCheckSettingKt.singleCheckOptionsContent and other kinds to
 * SingleCheckSettingWidthKt.optionsGridContent. The constructor takes options before title, the
 * same order both targets receive.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class SingleCheckWidthContent implements Function2 {
    public final int kind;
    public final boolean checked;

    public final Modifier modifier;

    public final List options;
    public final Function1 onCheckedChange;
    public final int heightDp;
    public final int widthDp;
    public final int index;
    public final String title;

    public SingleCheckWidthContent(boolean checked, Modifier modifier, List options, String title, int index, Function1 onCheckedChange, int widthDp, int heightDp, int kind) {
        this.kind = kind;
        this.checked = checked;
        this.modifier = modifier;
        this.options = options;
        this.title = title;
        this.index = index;
        this.onCheckedChange = onCheckedChange;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The casts in either branch throw ClassCastException when composer is not a Composer or
        // changed is not an Integer.
        switch (kind) {
            case 0:
                return SingleCheckSettingKt.singleCheckOptionsContent(checked, modifier, options, title, index, onCheckedChange, widthDp, heightDp, (Composer) composer, (Integer) changed);
            default:
                return SingleCheckSettingWidthKt.optionsGridContent(checked, modifier, options, title, index, onCheckedChange, widthDp, heightDp, (Composer) composer, (Integer) changed);
        }
    }
}
