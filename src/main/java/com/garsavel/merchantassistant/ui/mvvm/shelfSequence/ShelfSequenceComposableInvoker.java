/*
 * Exposes two ShelfSequenceAty Compose content functions as a Kotlin Function2 chosen by selector.
 */
package com.garsavel.merchantassistant.ui.mvvm.shelfSequence;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// 按 selector 调用 ShelfSequenceAty 的 Compose 内容
public final class ShelfSequenceComposableInvoker implements Function2 {
    public final int selector;

    public final ShelfSequenceAty activity;

    public ShelfSequenceComposableInvoker(final ShelfSequenceAty activity, final int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object arg2, final Object arg3) {
        // arg2 must be the Composer and arg3 an Integer; selector 0 draws the header content and
        // any other value the bottom content, both for the held activity.
        switch (selector) {
            case 0: return ShelfSequenceAty.composeHeaderContent(activity, (Composer) arg2, (Integer) arg3);
            default: return ShelfSequenceAty.composeBottomContent(activity, (Composer) arg2, (Integer) arg3);
        }
    }
}
