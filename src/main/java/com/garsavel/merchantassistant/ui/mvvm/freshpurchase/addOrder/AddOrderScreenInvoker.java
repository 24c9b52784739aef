/*
 * Maps a small integer to one of thirty static, argument-free methods held by eleven classes
 * across the fresh-purchase screens, so one Kotlin Function0 type can stand for many distinct
 * lambdas. Each instance keeps only its index. Each invoke looks the index up in the switch and
 * returns whatever the chosen method returns, which the caller casts to the type it expects. The
 * index-to-method table must stay stable, because an instance selects its target only by the bare
 * number given to the constructor.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.addOrder;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost.FreshPurchaseCostDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.CustPriceMgmtScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.CustPriceMgmtViewModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.priceLevelEditor.PriceLevelEditorScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.priceLevelSelect.PriceLevelSelectAty;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter.FreshPurchaseListItemFilterActivityKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter.FreshPurchaseListItemFilterScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighMainActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.GenerateGoodsListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.GenerateLoadingDialog;

import kotlin.jvm.functions.Function0;

// Calls the no-argument lambda body selected by index.
public final class AddOrderScreenInvoker implements Function0 {

    /**
     * Fixed at construction and read only by invoke; it is the sole state, so two instances with
     * equal indexes behave alike.
     */
    public final int index;

    public AddOrderScreenInvoker(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // The switch runs on every call, so the target method is invoked afresh each time rather
        // than an earlier result being reused. For example, an invoker built with 21 calls
        // buildItemClsList again on every invoke.
        switch (index) {
            case 0:
                return FreshPurchaseAddOrderScreenKt.bottomButtonFirstLambdaNoop();

            case 1:
                return FreshPurchaseAddOrderScreenKt.bottomButtonSecondLambdaNoop();

            case 2:
                return FreshPurchaseAddOrderScreenKt.screenFirstLambdaNoop();

            case 3:
                return FreshPurchaseAddOrderScreenKt.screenSecondLambdaNoop2();

            case 4:
                return FreshPurchaseAddOrderScreenKt.screenSecondLambdaNoop();

            case 5:
                return FreshPurchaseCostDetailScreenKt.noOpBottomAction();

            case 6:
                return FreshPurchaseCostDetailScreenKt.noOpScreenAction();

            case 7:
                return CustPriceMgmtScreenKt.ignorePageAction();

            case 8:
                return CustPriceMgmtScreenKt.ignoreItemListItemAction();

            case 9:
                // Cases 9 to 11 call static methods of CustPriceMgmtViewModel, so they need no
                // view model instance.
                return CustPriceMgmtViewModel.unitForUpdatePriceLevel();

            case 10:
                return CustPriceMgmtViewModel.unitForDeletePriceLevel();

            case 11:
                return CustPriceMgmtViewModel.unitForUpdateCustLevelPrice();

            case 12:
                return PriceLevelEditorScreenKt.emptyDeleteAction();

            case 13:
                return PriceLevelEditorScreenKt.emptyDismissAction();

            case 14:
                return PriceLevelEditorScreenKt.emptyPageAction();

            case 15:
                return PriceLevelEditorScreenKt.emptyTipOkAction();

            case 16:
                return PriceLevelEditorScreenKt.emptyTipCancelAction();

            case 17:
                return PriceLevelSelectAty.createPriceLevelAdapt();

            case 18:
                return FreshPurchaseListItemFilterActivityKt.noOpSubmit();

            case 19:
                return FreshPurchaseListItemFilterActivityKt.noOpDismiss();

            case 20:
                return FreshPurchaseListItemFilterActivityKt.noOpAction();

            case 21:
                return FreshPurchaseListItemFilterActivityKt.buildItemClsList();

            case 22:
                return FreshPurchaseListItemFilterScreenKt.ignoreSelectorViewEvent();

            case 23:
                return FreshPurchaseListItemFilterScreenKt.ignoreFilterScreenEvent();

            case 24:
                return FreshPurchaseListItemFilterScreenKt.ignoreSortGroupRefresh();

            case 25:
                return FreshPurchaseListItemFilterScreenKt.ignoreSortGroupEvent();

            case 26:
                return FreshWeighMainActivity.weighMainProducer();

            case 27:
                return GenerateGoodsListScreenKt.noopTabAction();

            case 28:
                return GenerateLoadingDialog.emptyRetryAction();

            // Reached by index 29 and by any index outside 0 to 28, so an out-of-range index runs
            // the loading dialog's cancel method instead of throwing.
            default:
                return GenerateLoadingDialog.emptyCancelAction();
        }
    }
}
