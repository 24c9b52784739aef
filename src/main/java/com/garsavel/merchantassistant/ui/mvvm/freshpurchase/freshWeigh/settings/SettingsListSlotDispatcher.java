package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings;

import androidx.compose.foundation.layout.u_2;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.GenerateGoodsListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListScreenKt;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** Composable content slot whose captured values are typed per {@code selector}. */
public final class SettingsListSlotDispatcher implements Function3 {
    public final int selector;
    /**
     * These fields are untyped because their meaning depends on the selector. For 0, content is a
     * List and both args are MutableState. For 1, content and both args are Lists. Otherwise content is a
     * String and the callback and both args are Function0.
     */
    public final Object content;
    public final Function callback;
    public final Object firstArg;
    public final Object secondArg;

    public SettingsListSlotDispatcher(
            Object content,
            Function callback,
            Object firstArg,
            Object secondArg,
            int selector
    ) {
        this.selector = selector;
        this.content = content;
        this.callback = callback;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Casts run only here, so a wrong combination passed to the constructor fails with
        // ClassCastException on the first call, not when the object is built. The third arg is
        // cast, not unboxed, so a null passes through. Selector 0 expects a u_2 receiver, the
        // others a RowScope.
        switch (selector) {
            case 0: return ScaleSettingScreenKt.dropdownItems((List) content, (Function1) callback, (MutableState) firstArg, (MutableState) secondArg, (u_2) arg1, (Composer) arg2, (Integer) arg3);
            case 1: return GenerateGoodsListScreenKt.goodsRowContent((List) content, (Function1) callback, (List) firstArg, (List) secondArg, (RowScope) arg1, (Composer) arg2, (Integer) arg3);
            default: return ShelvesInventoryListScreenKt.actionRowContent((String) content, (Function0) callback, (Function0) firstArg, (Function0) secondArg, (RowScope) arg1, (Composer) arg2, (Integer) arg3);
        }
    }
}
