/*
 * Holds the arguments of a multi-check setting call. When it is invoked with a Composer and an
 * Integer, it forwards them unchanged to one of three MulCheckSettingKt functions, picked by kind.
 * The constructor stores everything in final fields, so each invoke replays the same values and
 * only the composer and the changed flag vary per call.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class MulCheckSettingContent implements Function2 {
    public final int kind;
    public final Function1 onSelect;
    public final int heightDp;
    public final int index;
    public final List items;
    public final List labels;
    /**
     * Typed Object because its type depends on kind: a String for kinds 0 and 1, and a Modifier
     * for every other kind. A mismatch throws ClassCastException in invoke.
     */
    public final Object value;

    public final int widthDp;

    public MulCheckSettingContent(Object value, List items, List labels, int index, Function1 onSelect, int widthDp, int heightDp, int kind) {
        this.kind = kind;
        this.value = value;
        this.items = items;
        this.labels = labels;
        this.index = index;
        this.onSelect = onSelect;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Kind 0 picks the Land variant and 1 the plain one. Any other number, for example 2 or
        // -1, falls through to the Modifier variant.
        switch (kind) {
            case 0:
                return MulCheckSettingKt.updateMulCheckSettingLand((String) value, items, labels, index, onSelect, widthDp, heightDp, (Composer) composer, (Integer) changed);
            case 1:
                return MulCheckSettingKt.updateMulCheckSetting((String) value, items, labels, index, onSelect, widthDp, heightDp, (Composer) composer, (Integer) changed);
            default:
                // the first value holds a modifier in this variant
                return MulCheckSettingKt.updateMulCheckSettingWithModifier((Modifier) value, items, labels, index, onSelect, widthDp, heightDp, (Composer) composer, (Integer) changed);
        }
    }
}
