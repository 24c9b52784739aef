/*
 * Wraps three no-argument ShelfSequenceAty handlers as a Kotlin Function0, choosing one by the
 * selector fixed at construction.
 */
package com.garsavel.merchantassistant.ui.mvvm.shelfSequence;

import kotlin.jvm.functions.Function0;

// 按 selector 调用 ShelfSequenceAty 的无参回调
public final class ShelfSequenceAtyInvoker implements Function0 {
    public final int selector;

    public final ShelfSequenceAty activity;

    public ShelfSequenceAtyInvoker(final ShelfSequenceAty activity, final int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Selector 0 inflates the binding, 1 handles a branch click, and any other value asks
        // whether a branch is selected.
        switch (selector) {
            case 0: return ShelfSequenceAty.inflateBinding(activity);
            case 1: return ShelfSequenceAty.onBranchClick(activity);
            default: return ShelfSequenceAty.isBranchSelected(activity);
        }
    }
}
