/*
 * Content lambda that renders one of four screens from a captured Function0 and two ints: purchase
 * property set, help center, permission or setting detail. The Composer and the changed-flags int
 * are supplied at call time. The kind chosen at construction selects the screen, and any value
 * above 2 or below 0 falls to setting detail.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.mine.HelpCenterScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.permission.PermissionAtyKt;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.SettingDetailScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PurchaseSettingComposable implements Function2 {
    public final int x;
    public final int y;

    public final int kind;
    public final Function0 callback;

    /**
     * Argument order here differs from the forwarding order in invoke, which passes callback
     * first, then x, then y.
     */
    public PurchaseSettingComposable(int x, int y, int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
        this.x = x;
        this.y = y;
    }

    @Override
    public final Object invoke(Object composerValue, Object p1) {
        int value = y;
        int number = x;
        // Unboxing happens before the switch, so a null p1 throws NullPointerException before any
        // screen function runs.
        int p1Value = (int) p1;
        switch (kind) {
            case 0: return PurchaseGoodsPropertySetScreenKt.setScreenContent(callback,number,value, (Composer) composerValue, p1Value);
            case 1: return HelpCenterScreenKt.helpCenterContent(callback,number,value, (Composer) composerValue, p1Value);
            case 2: return PermissionAtyKt.permissionContent(callback,number,value, (Composer) composerValue, p1Value);
            default: return SettingDetailScreenKt.settingDetailContent(callback,number,value, (Composer) composerValue, p1Value);
        }
    }
}
