package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import androidx.compose.runtime.b1_2;

import com.garsavel.merchantassistant.net.request.FreshCostBean;

import functional.NoArgFunction;

public final class CostDetailLambda2 implements NoArgFunction {
    public final int caseIndex;
    public final FreshCostBean costBean;
    public final FreshPurchaseCostViewModel viewModel;
    public final b1_2 firstState;
    public final b1_2 secondState;
    public final b1_2 thirdState;

    /**
     * Passing the three states before the cost bean fixes caseIndex to 1, so invoke saves.
     */
    public CostDetailLambda2(FreshPurchaseCostViewModel freshPurchaseCostViewModel, b1_2 mutableState, b1_2 mutableState2, b1_2 mutableState3, FreshCostBean freshCostBean) {
        this.caseIndex = 1;
        this.viewModel = freshPurchaseCostViewModel;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.costBean = freshCostBean;
    }

    /**
     * Passing the cost bean before the three states fixes caseIndex to 0, so invoke confirms.
     * Swapping the argument order at a call site switches between confirm and save.
     */
    public CostDetailLambda2(FreshPurchaseCostViewModel freshPurchaseCostViewModel, FreshCostBean freshCostBean, b1_2 mutableState, b1_2 mutableState2, b1_2 mutableState3) {
        this.caseIndex = 0;
        this.viewModel = freshPurchaseCostViewModel;
        this.costBean = freshCostBean;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
    }

    @Override // functional.NoArgFunction
    public final Object invoke() {
        // Both branches pass the same fields in the same order; only the callee differs.
        switch (this.caseIndex) {
            case 0:
                return CostDetailScreenKt.onCostConfirm(this.viewModel, this.firstState, this.secondState, this.thirdState, this.costBean);
            default:
                return CostDetailScreenKt.onCostSave(this.viewModel, this.firstState, this.secondState, this.thirdState, this.costBean);
        }
    }
}
