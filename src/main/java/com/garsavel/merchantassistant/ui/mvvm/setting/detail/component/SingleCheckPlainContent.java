package com.garsavel.merchantassistant.ui.mvvm.setting.detail.component;

import androidx.compose.runtime.Composer;

import functional.NoArgFunction;
import functional.TwoArgFunction;

/**
 * onCheckedChange here is a NoArgFunction, not the UnaryFunction used by the other single-check
 * holders.
 */
public final class SingleCheckPlainContent implements TwoArgFunction {
    public final int kind;
    public final boolean checked;
    public final boolean enabled;

    public final NoArgFunction onCheckedChange;

    public final String title;
    public final int heightDp;
    public final int widthDp;

    public SingleCheckPlainContent(boolean checked, String title, boolean enabled, NoArgFunction onCheckedChange, int widthDp, int heightDp, int kind) {
        this.kind = kind;
        this.checked = checked;
        this.title = title;
        this.enabled = enabled;
        this.onCheckedChange = onCheckedChange;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    @Override // functional.TwoArgFunction
    public final Object invoke(Object composer, Object changed) {
        // Kind 0 goes to SingleCheckSettingKt and any other value to SingleCheckSettingWidthKt.
        // Both receive the same arguments.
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
