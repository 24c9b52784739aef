/*
 * Holds a modifier, a title and two changed-bit words. When invoked with a Composer and an
 * Integer, it passes them unchanged to one of three composables picked by kind: 0 the
 * no-more-content footer, 1 the setting title bar, and any other value the restock storage
 * location section.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.garsavel.merchantassistant.ui.mvvm.setting.detail.component.SettingTitleBarKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockDetailScreenKt;

/**
 * Two-argument composable callback for composables taking a modifier and a title, selected by {@code kind}.
 */
public final class ComposeTitleArgsLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Modifier modifier;
    public final String title;
    public final int changedBits;
    public final int changedBits2;

    /**
     * Fixes kind to 1, so instances from this modifier-first constructor always draw the setting
     * title bar.
     */
    public ComposeTitleArgsLambda(Modifier modifier, String title, int changedBits, int changedBits2) {
        this.kind = 1;
        this.modifier = modifier;
        this.title = title;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 and p2 are cast inside each case rather than once up front, with the same Composer
        // and Integer requirement for all three targets.
        switch (this.kind) {
            case 0:
                return NoMoreContentKt.invokeNoMoreContent(
                        this.modifier,
                        this.title,
                        this.changedBits,
                        this.changedBits2,
                        (Composer) p1,
                        (Integer) p2
                );
            case 1:
                return SettingTitleBarKt.recomposeSettingTitleBar(
                        this.modifier,
                        this.title,
                        this.changedBits,
                        this.changedBits2,
                        (Composer) p1,
                        (Integer) p2
                );
            // Covers kind 2 and every other unmatched value.
            default:
                return RestockDetailScreenKt.storageLocationSectionLambda(
                        this.modifier,
                        this.title,
                        this.changedBits,
                        this.changedBits2,
                        (Composer) p1,
                        (Integer) p2
                );
        }
    }

    /**
     * Takes the title first and an explicit kind; this is the only constructor that can build
     * kinds 0 and 2.
     */
    public ComposeTitleArgsLambda(String title, Modifier modifier, int changedBits, int changedBits2, int kind) {
        this.kind = kind;
        this.title = title;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }
}
