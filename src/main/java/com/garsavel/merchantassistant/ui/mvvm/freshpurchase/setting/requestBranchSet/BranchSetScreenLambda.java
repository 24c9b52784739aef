/*
 * Supplies lazy-list item content for the branch-set screen. The shared state, a callback and the
 * view model are bound once here, so each invoke only receives the Compose arguments. invoke
 * unpacks the item scope, the Composer and an int, then passes all six values to the section
 * renderer chosen by which: 0 for the fresh section, anything else for the normal one.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

// Lazy list item content that renders the section selected by which.
public final class BranchSetScreenLambda implements Function3 {
    public final int which;
    /**
     * These three fields are captured at construction and shared by every invocation, so using
     * different values needs a new instance.
     */
    public final FreshPurchaseClsState state;
    public final Function1 callback;
    public final FreshPurchaseRequestBranchSetViewModel viewModel;

    public BranchSetScreenLambda(FreshPurchaseClsState state, Function1 callback, FreshPurchaseRequestBranchSetViewModel viewModel, int which) {
        this.which = which;
        this.state = state;
        this.callback = callback;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2, final Object obj3) {
        switch (which) {
            case 0:
                {
                    LazyItemScope scope = (LazyItemScope) obj;
                    Composer composer = (Composer) obj2;
                    // The int is unboxed, so null throws NullPointerException, and it is forwarded
                    // unchanged to the renderer.
                    int intValue = (Integer) obj3;
                    return FreshPurchaseRequestBranchSetScreenKt.renderFreshItemSection(state, callback, viewModel, scope, composer, intValue);
                }
            default:
                {
                    LazyItemScope scope = (LazyItemScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    return FreshPurchaseRequestBranchSetScreenKt.renderNormalSection(state, callback, viewModel, scope, composer, intValue);
                }
        }
    }
}
