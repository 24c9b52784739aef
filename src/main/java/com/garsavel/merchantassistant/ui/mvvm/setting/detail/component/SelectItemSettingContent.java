package com.garsavel.merchantassistant.ui.mvvm.setting.detail.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import functional.NoArgFunction;
import functional.TwoArgFunction;

/**
 * Holds a select-item row's arguments until a composer is supplied. The composer and change flags
 * arrive through invoke.
 */
public final class SelectItemSettingContent implements TwoArgFunction {
    public final int kind;
    public final NoArgFunction onClick;
    public final Modifier modifier;

    public final String title;
    public final String subtitle;
    public final int heightDp;
    public final String value;
    public final int widthDp;

    public SelectItemSettingContent(Modifier modifier, String title, String subtitle, String value, NoArgFunction onClick, int widthDp, int heightDp, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.onClick = onClick;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    @Override // functional.TwoArgFunction
    public final Object invoke(Object composer, Object changed) {
        // Only kind 0 selects the Land variant. Every other value, including negatives, falls
        // through to selectItemSettingUpdate.
        switch (kind) {
            case 0:
                return SelectItemSettingKt.selectItemSettingLandUpdate(modifier, title, subtitle,
                        value, onClick, widthDp, heightDp, (Composer) composer, (Integer) changed);
            default:
                return SelectItemSettingKt.selectItemSettingUpdate(modifier, title, subtitle,
                        value, onClick, widthDp, heightDp, (Composer) composer, (Integer) changed);
        }
    }
}
