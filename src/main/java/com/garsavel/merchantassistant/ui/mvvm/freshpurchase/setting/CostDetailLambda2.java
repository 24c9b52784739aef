/*
 * Packages a view model, a cost bean and three Compose mutable states into a no-argument callback
 * that passes them on to one of two CostDetailScreenKt functions. The constructor that is called
 * fixes which function runs. Taking the bean second selects onCostConfirm, and taking it last
 * selects onCostSave. invoke returns whatever that function returns.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import androidx.compose.runtime.MutableState;

import com.garsavel.merchantassistant.net.request.FreshCostBean;

import kotlin.jvm.functions.Function0;

public final class CostDetailLambda2 implements Function0 {
    /**
     * 0 routes to onCostConfirm and any other value to onCostSave. Only the constructors set it,
     * to 0 or 1.
     */
    public final int caseIndex;
    public final FreshCostBean costBean;
    public final FreshPurchaseCostViewModel viewModel;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;

    /**
     * Bean passed last selects case 1, the save path. The two constructors take the same types in
     * a different order, so reordering arguments at a call site silently switches between save and
     * confirm.
     */
    public CostDetailLambda2(FreshPurchaseCostViewModel freshPurchaseCostViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, FreshCostBean freshCostBean) {
        this.caseIndex = 1;
        this.viewModel = freshPurchaseCostViewModel;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.costBean = freshCostBean;
    }

    /**
     * Bean passed second selects case 0, the confirm path.
     */
    public CostDetailLambda2(FreshPurchaseCostViewModel freshPurchaseCostViewModel, FreshCostBean freshCostBean, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.caseIndex = 0;
        this.viewModel = freshPurchaseCostViewModel;
        this.costBean = freshCostBean;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // Both branches pass the three states in the order the constructor received them.
                return CostDetailScreenKt.onCostConfirm(this.viewModel, this.firstState, this.secondState, this.thirdState, this.costBean);
            default:
                return CostDetailScreenKt.onCostSave(this.viewModel, this.firstState, this.secondState, this.thirdState, this.costBean);
        }
    }
}
