/*
 * Lets QuickAdjustPriceModel hand its own handlers to code that takes a Function1. Three of them
 * consume a BaseData1 response and the fourth takes a branch-detail request.
 */
package com.garsavel.merchantassistant.ui.mvvm.quickAdjust;

import com.garsavel.merchantassistant.net.response.BaseData1;

import kotlin.jvm.functions.Function1;

public final class QuickAdjustPriceModelFunction implements Function1 {
    public final int caseIndex;
    public final QuickAdjustPriceModel model;

    public QuickAdjustPriceModelFunction(QuickAdjustPriceModel model, int caseIndex) {
        this.caseIndex = caseIndex;
        this.model = model;
    }

    @Override
    public final Object invoke(Object input) {
        // Cases 0 to 2 all cast to BaseData1, so a wrong index with the right input type is not
        // caught here. A response meant for storeDetailData but wrapped with index 0 silently goes
        // to resetPriceFor.
        switch (caseIndex) {
            case 0:
                return QuickAdjustPriceModel.resetPriceFor(model, (BaseData1) input);
            case 1:
                return QuickAdjustPriceModel.storeDetailData(model, (BaseData1) input);
            case 2:
                return QuickAdjustPriceModel.storeSheetNoData(model, (BaseData1) input);
            default:
                return QuickAdjustPriceModel.fetchBranchDetail(model, (FreshAdjustPriceData.BranchDetailRequest) input);
        }
    }
}
