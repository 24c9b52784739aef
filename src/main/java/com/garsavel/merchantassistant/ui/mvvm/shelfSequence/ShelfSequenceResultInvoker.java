/*
 * Wraps three one-argument ShelfSequenceAty handlers as a Kotlin Function1 for the held activity,
 * chosen by selector.
 */
package com.garsavel.merchantassistant.ui.mvvm.shelfSequence;

import kotlin.jvm.functions.Function1;

// 按 selector 调用 ShelfSequenceAty 的单参回调
public final class ShelfSequenceResultInvoker implements Function1 {
    public final int selector;

    public final ShelfSequenceAty activity;

    public ShelfSequenceResultInvoker(final ShelfSequenceAty activity, final int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object arg) {
        // Selector 0 passes a ShelfSequenceResult to handleResult; 1 and every other value take a
        // String, going to onAdjustRequested and onSearchScanned respectively.
        switch (selector) {
            case 0: return ShelfSequenceAty.handleResult(activity, (ShelfSequenceResult) arg);
            case 1: return ShelfSequenceAty.onAdjustRequested(activity, (String) arg);
            default: return ShelfSequenceAty.onSearchScanned(activity, (String) arg);
        }
    }
}
