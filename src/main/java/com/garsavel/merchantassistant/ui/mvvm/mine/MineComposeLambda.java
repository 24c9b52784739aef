/*
 * Two-argument content callback holding a list and an index. Depending on switchIndex, it passes
 * them, together with the Composer and int it is invoked with, to the help center, shelves-on
 * detail or auxiliary quantity list content function, and returns that function's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.mine;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.wms.AuxiliaryQuantityKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail.ShelvesOnDetailScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class MineComposeLambda implements Function2 {
    public final int switchIndex;
    public final List list;
    public final int index;

    /**
     * Argument order differs from field order: the first int becomes index and the second selects
     * the branch.
     */
    public MineComposeLambda(List list, int i, int i2) {
        switchIndex = i2;
        this.list = list;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object param1, Object param2) {
        // param1 must be a Composer and param2 a non-null Integer. Any switchIndex other than 0 or
        // 1, negatives included, falls to the auxiliary quantity branch.
        switch (switchIndex) {
            case 0:
                return HelpCenterScreenKt.helpCenterListContent(list, index, (Composer) param1, ((Integer) param2).intValue());
            case 1:
                return ShelvesOnDetailScreenKt.shelvesOnDetailListContent(list, index, (Composer) param1, ((Integer) param2).intValue());
            default:
                return AuxiliaryQuantityKt.auxiliaryQuantityContent(list, index, (Composer) param1, ((Integer) param2).intValue());
        }
    }
}
