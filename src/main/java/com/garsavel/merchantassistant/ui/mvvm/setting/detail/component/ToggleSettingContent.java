/*
 * Snapshots a toggle setting's modifier, title, checked and enabled flags, subtitle, change
 * callback and size. On invoke it forwards them, with the given Composer and Integer, to
 * ToggleSettingKt. Kind 0 selects invokeToggleSetting and every other kind
 * invokeToggleSettingItem, and both receive an identical argument list.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class ToggleSettingContent implements Function2 {
    public final int kind;

    public final boolean checked;
    public final boolean enabled;

    public final Modifier modifier;

    public final Function1 onCheckedChange;
    public final String title;

    public final String subtitle;

    public final int heightDp;
    public final int widthDp;

    /**
     * Subtitle comes after the two booleans, not beside title. Swapping the two Strings would
     * still compile and pass the texts crosswise.
     */
    public ToggleSettingContent(Modifier modifier, String title, boolean checked, boolean enabled, String subtitle, Function1 onCheckedChange, int widthDp, int heightDp, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.title = title;
        this.checked = checked;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.onCheckedChange = onCheckedChange;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                return ToggleSettingKt.invokeToggleSetting(modifier, title, checked, enabled, subtitle, onCheckedChange,
                        widthDp, heightDp, (Composer) composer, (Integer) changed);
            default:
                return ToggleSettingKt.invokeToggleSettingItem(modifier, title, checked, enabled, subtitle, onCheckedChange,
                        widthDp, heightDp, (Composer) composer, (Integer) changed);
        }
    }
}
