/*
 * Packs one of four composable calls into a single Function2 that Compose invokes with a Composer
 * and a boxed int. The constructor stores the call's arguments, and invoke switches on
 * selectorIndex to forward them to one of four renderers: the detail screen title bar, the setting
 * title bar, a shelves-inventory tab or a shelves-out goods tab. Each selector needs matching
 * stored types, or the casts in invoke throw ClassCastException.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.garsavel.merchantassistant.ui.mvvm.setting.detail.component.SettingTitleBarKt;
import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingItem;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.TabState;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods.ShelvesOutGoodsScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Both constructors fill the same fields. The one taking a Modifier suits selectors 0 and 1, and
 * the one taking a Function1 suits 2 and the default.
 */
public final class SettingDetailComposeLambda implements Function2 {
    /**
     * Passed through unchanged; it sits right after subject in every call.
     */
    public final int firstIndex;
    /**
     * Holds a Modifier for selectors 0 and 1, a TabState for 2, and a ShelvesOutData.TabState for
     * any other value.
     */
    public final Object subject;
    /**
     * Holds a SettingItem for selector 0, a String for 1, and a Function1 for 2 and the default.
     */
    public final Object argument;
    public final int secondIndex;
    public final int selectorIndex;
    public final int thirdIndex;

    /**
     * argument is typed Object so that it can carry either the SettingItem or the String.
     */
    public SettingDetailComposeLambda(
            Modifier subject,
            Object argument,
            int firstIndex,
            int secondIndex,
            int thirdIndex,
            int selectorIndex) {
        this.selectorIndex = selectorIndex;
        this.subject = subject;
        this.argument = argument;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.thirdIndex = thirdIndex;
    }

    /**
     * subject is typed Object so that it can carry either TabState type.
     */
    public SettingDetailComposeLambda(
            Object subject,
            int firstIndex,
            Function1 argument,
            int secondIndex,
            int thirdIndex,
            int selectorIndex) {
        this.selectorIndex = selectorIndex;
        this.subject = subject;
        this.firstIndex = firstIndex;
        this.argument = argument;
        this.secondIndex = secondIndex;
        this.thirdIndex = thirdIndex;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // selectorIndex picks which composable body this instance stands for
        switch (selectorIndex) {
            // Example: selector 0 with modifier m and item s calls renderTitleBar2(m, s,
            // firstIndex, secondIndex, thirdIndex, composer, p1); a null p1 throws
            // NullPointerException on unboxing.
            case 0:
                return SettingDetailScreenKt.renderTitleBar2(
                        (Modifier) subject,
                        (SettingItem) argument,
                        firstIndex,
                        secondIndex,
                        thirdIndex,
                        (Composer) p0,
                        ((Integer) p1).intValue());
            case 1:
                return SettingTitleBarKt.invokeSettingTitleBar2(
                        (Modifier) subject,
                        (String) argument,
                        firstIndex,
                        secondIndex,
                        thirdIndex,
                        (Composer) p0,
                        ((Integer) p1).intValue());
            // In this case and the default, firstIndex comes before argument, unlike in cases 0
            // and 1.
            case 2:
                return ShelvesInventoryListScreenKt.recomposeTab(
                        (TabState) subject,
                        firstIndex,
                        (Function1) argument,
                        secondIndex,
                        thirdIndex,
                        (Composer) p0,
                        ((Integer) p1).intValue());
            // Reached by every selector other than 0 to 2, including negative values.
            default:
                return ShelvesOutGoodsScreenKt.updateShelvesOutGoodsTab(
                        (ShelvesOutData.TabState) subject,
                        firstIndex,
                        (Function1) argument,
                        secondIndex,
                        thirdIndex,
                        (Composer) p0,
                        ((Integer) p1).intValue());
        }
    }
}
