/*
 * Wraps a no-argument click handler that passes one captured MutableState and one captured
 * one-argument callback to a helper picked by kind. Kind 0 goes to SearchViewKt.clearQuery, 1 to 5
 * go to the GenerateGoodsListScreenKt tab selectors, 6 to 9 go to the
 * ShelvesInventorySearchScreenKt date ranges, and 10 onward go to the OCRSearchScreenKt date
 * ranges. The helper's return value is returned unchanged.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import androidx.compose.runtime.MutableState;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.GenerateGoodsListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.search.OCRSearchScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.search.ShelvesInventorySearchScreenKt;

/**
 * No-argument callback that applies a search selection to the captured state, selected by {@code kind}.
 */
public final class ComposeSearchLambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MutableState searchState;
    public final kotlin.jvm.functions.Function1 onSearch;

    /**
     * Fixes kind to 0, so an instance built with this state-first constructor always clears the
     * query.
     */
    public ComposeSearchLambda(MutableState searchState, kotlin.jvm.functions.Function1 onSearch) {
        this.kind = 0;
        this.searchState = searchState;
        this.onSearch = onSearch;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {

            case 0:
                return SearchViewKt.clearQuery(this.searchState, this.onSearch);

            case 1:
                return GenerateGoodsListScreenKt.selectWaitPurchaseTab(this.searchState, this.onSearch);

            case 2:
                return GenerateGoodsListScreenKt.selectPartPurchaseTab(this.searchState, this.onSearch);

            case 3:
                return GenerateGoodsListScreenKt.selectPurchasedTab(this.searchState, this.onSearch);

            case 4:
                return GenerateGoodsListScreenKt.selectWaitReceiveTab(this.searchState, this.onSearch);

            case 5:
                return GenerateGoodsListScreenKt.selectReceivedTab(this.searchState, this.onSearch);

            case 6:
                return ShelvesInventorySearchScreenKt.selectToday(this.searchState, this.onSearch);

            case 7:
                return ShelvesInventorySearchScreenKt.selectLast3Days(this.searchState, this.onSearch);

            case 8:
                return ShelvesInventorySearchScreenKt.selectLast30Days(this.searchState, this.onSearch);

            case 9:
                return ShelvesInventorySearchScreenKt.selectThisMonth(this.searchState, this.onSearch);

            case 10:
                return OCRSearchScreenKt.selectToday(this.searchState, this.onSearch);

            case 11:
                return OCRSearchScreenKt.selectLast7Days(this.searchState, this.onSearch);

            case 12:
                return OCRSearchScreenKt.selectLast30Days(this.searchState, this.onSearch);

            // Covers kind 13 and any value outside 0 to 12, so an unknown kind selects this month
            // on the OCR search screen.
            default:
                return OCRSearchScreenKt.selectThisMonth(this.searchState, this.onSearch);
        }
    }

    /**
     * Takes the callback before the state, the reverse of the two-argument constructor, and lets
     * the caller choose kind.
     */
    public ComposeSearchLambda(kotlin.jvm.functions.Function1 onSearch, MutableState searchState, int kind) {
        this.kind = kind;
        this.onSearch = onSearch;
        this.searchState = searchState;
    }
}
