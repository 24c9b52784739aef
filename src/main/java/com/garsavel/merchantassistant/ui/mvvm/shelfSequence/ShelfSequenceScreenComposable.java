/*
 * Wraps two ShelfSequenceScreenKt composable helpers as a Kotlin Function2, storing the callback
 * and item index at construction so Compose can call it later with only a Composer and an Integer.
 */
package com.garsavel.merchantassistant.ui.mvvm.shelfSequence;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

// 按 selector 调用 ShelfSequenceScreenKt 的 Compose 内容
public final class ShelfSequenceScreenComposable implements Function2 {
    public final int selector;

    public final Function1 callback;

    public final int itemIndex;

    public ShelfSequenceScreenComposable(final int itemIndex,
            final int selector, final Function1 callback) {
        this.selector = selector;
        this.callback = callback;
        this.itemIndex = itemIndex;
    }

    @Override
    public final Object invoke(final Object arg2, final Object arg3) {
        // Selector 0 goes to bottomBtnRecompose and any other value to bottomRecompose; both
        // receive the stored callback and index ahead of the Compose arguments.
        switch (selector) {
            case 0: return ShelfSequenceScreenKt.bottomBtnRecompose(callback, itemIndex, (Composer) arg2, (Integer) arg3);
            default: return ShelfSequenceScreenKt.bottomRecompose(callback, itemIndex, (Composer) arg2, (Integer) arg3);
        }
    }
}
