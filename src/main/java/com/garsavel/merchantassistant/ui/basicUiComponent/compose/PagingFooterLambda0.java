/*
 * A no-argument callback that runs one of two retry actions in PagingLazyColumnKt on the captured
 * pagingItems: kind 0 calls onRetryClick and any other kind calls onRetryItemClick.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

public final class PagingFooterLambda0 implements kotlin.jvm.functions.Function0 {
    // Selects which paging callback invoke() runs.
    public final int kind;
    public final androidx.paging.compose.b_2 pagingItems;

    public PagingFooterLambda0(androidx.paging.compose.b_2 pagingItems, int kind) {
        this.kind = kind;
        this.pagingItems = pagingItems;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PagingLazyColumnKt.onRetryClick(this.pagingItems);
            default:
                return PagingLazyColumnKt.onRetryItemClick(this.pagingItems);
        }
    }
}
