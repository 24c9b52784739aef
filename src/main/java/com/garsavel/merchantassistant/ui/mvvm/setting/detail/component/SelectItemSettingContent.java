/*
 * Captures the modifier, texts, click callback and size of a select-item setting and replays them
 * into SelectItemSettingKt when called with a Composer and an Integer change flag. Kind 0 selects
 * the Land update and every other value the regular update. Both receive the same arguments in the
 * same order.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectItemSettingContent implements Function2 {
    public final int kind;
    public final Function0 onClick;
    public final Modifier modifier;

    public final String title;
    public final String subtitle;
    public final int heightDp;
    public final String value;
    public final int widthDp;

    public SelectItemSettingContent(Modifier modifier, String title, String subtitle, String value, Function0 onClick, int widthDp, int heightDp, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.onClick = onClick;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                return SelectItemSettingKt.selectItemSettingLandUpdate(modifier, title, subtitle,
                        value, onClick, widthDp, heightDp, (Composer) composer, (Integer) changed);
            // Covers kind 1 and any other non-zero value. The casts throw ClassCastException if
            // composer is not a Composer or changed is not an Integer.
            default:
                return SelectItemSettingKt.selectItemSettingUpdate(modifier, title, subtitle,
                        value, onClick, widthDp, heightDp, (Composer) composer, (Integer) changed);
        }
    }
}
