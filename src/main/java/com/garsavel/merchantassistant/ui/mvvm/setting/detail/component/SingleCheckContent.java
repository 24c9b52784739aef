/*
 * Stores the state of a single-check setting: checked flag, title, subtitle, option list, index,
 * change callback and size. On invoke it passes that state, with the supplied Composer and
 * Integer, into SingleCheckSettingKt. Kind 0 routes to the Land form and any other value to the
 * regular form, and both get the same argument list.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.component;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class SingleCheckContent implements Function2 {
    public final int kind;
    public final boolean checked;

    /**
     * Kept as the reference given to the constructor rather than a copy, so changes the owner
     * makes to that list reach the next invoke.
     */
    public final List options;

    public final Function1 onCheckedChange;
    public final String title;
    public final String subtitle;
    public final int index;
    public final int widthDp;
    public final int heightDp;

    public SingleCheckContent(boolean checked, String title, String subtitle, List options, int index, Function1 onCheckedChange, int widthDp, int heightDp, int kind) {
        this.kind = kind;
        this.checked = checked;
        this.title = title;
        this.subtitle = subtitle;
        this.options = options;
        this.index = index;
        this.onCheckedChange = onCheckedChange;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                return SingleCheckSettingKt.invokeSingleCheckSettingLand(checked,
                        title, subtitle,
                        options, index,
                        onCheckedChange, widthDp, heightDp, (Composer) composer, (Integer) changed);
            // Kind 1 and every other non-zero kind land here, so only an exact 0 reaches the Land
            // form.
            default:
                return SingleCheckSettingKt.invokeSingleCheckSetting(checked,
                        title, subtitle,
                        options, index,
                        onCheckedChange, widthDp, heightDp, (Composer) composer, (Integer) changed);
        }
    }
}
