/*
 * Holds the captured arguments of one of fourteen screen-level composables and renders it when
 * invoked with a Composer and an Integer flag. Each constructor stores its arguments in five
 * Object-typed slots (value, onCallback, item, onChange, extra) plus two int values. invoke() then
 * casts the slots back to the parameter types of the composable chosen by kind. Kinds 0, 2, 4, 5,
 * 6, 7 and 13 come from dedicated constructors; the other kinds come from the three constructors
 * that take kind as their last argument. The slot names do not describe their contents.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.a0_2;

import com.garsavel.merchantassistant.net.request.GetPriceMarkupGoodsListResponse;
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.OrderToolState;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.CustPriceMgmtScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter.FreshPurchaseListItemFilterScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.ScaleSettingScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.ScaleSettingUiState;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PriceStrategyTitleBarState;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertyDetailActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertyDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertySearchScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertyViewModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsSettingActivityKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsSettingScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsSettingViewModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsState;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet.FreshPurchaseRequestBranchSetScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet.FreshPurchaseRequestBranchSetViewModel;
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.OCRBillDetailAtyKt;
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.OCRBillDetailState;
import com.garsavel.merchantassistant.ui.mvvm.sale.MenuUiState;
import com.garsavel.merchantassistant.ui.mvvm.sale.SalePromoteScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockDetailUiState;
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail.ShelvesOnDetailScreenKt;

import java.util.List;

public final class ScreenContentLambda2 implements kotlin.jvm.functions.Function2 {
    // Selects the composable that invoke() delegates to; the other fields are its captured arguments.
    public final int kind;
    /**
     * Holds a String for kinds 0, 4, 5, 7, 12 and 13, a List for kinds 1 and 2, and a state or
     * view-model object for the other kinds.
     */
    public final Object value;
    /**
     * The only slot declared with a function type; every branch passes it on uncast as a
     * Function0, though at different argument positions.
     */
    public final kotlin.jvm.functions.Function0 onCallback;
    /**
     * Holds whatever the chosen composable takes in that position, for example a String for kinds
     * 0 and 12, a Modifier for kind 7, a Function0 for kinds 8 to 11, or an a0_2 for kind 13.
     */
    public final Object item;
    /**
     * Usually cast to Function1, but kind 4 stores the property-detail activity here and kind 10
     * casts it to Function0.
     */
    public final Object onChange;
    /**
     * Ranges from callbacks (Function0, Function1 or Function2) to a List for kind 7, a Modifier
     * for kind 11, a String for kind 12 and a p_2 for kind 13.
     */
    public final Object extra;
    /**
     * This and changed1 are stored and handed to every target unchanged; no branch reads them
     * itself.
     */
    public final int changed;
    public final int changed1;

    /**
     * Takes kind explicitly. The kind passed must be one whose branch accepts a Function0 in item
     * and the CallbackHolder in onChange, because the casts in invoke() are the first check and
     * fail there with ClassCastException.
     */
    public ScreenContentLambda2(Object value, kotlin.jvm.functions.Function0 onCallback, kotlin.jvm.functions.Function0 item, callbacks.CallbackHolder onChange, Object extra, int changed, int changed1, int kind) {
        this.kind = kind;
        this.value = value;
        this.onCallback = onCallback;
        this.item = item;
        this.onChange = onChange;
        this.extra = extra;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Also takes kind explicitly. item receives a statically typed Function2, which matches kinds
     * 1 and 3, the only branches that cast item to Function2.
     */
    public ScreenContentLambda2(Object value, kotlin.jvm.functions.Function0 onCallback, kotlin.jvm.functions.Function1 onChange, kotlin.jvm.functions.Function2 item, callbacks.CallbackHolder extra, int changed, int changed1, int kind) {
        this.kind = kind;
        this.value = value;
        this.onCallback = onCallback;
        this.onChange = onChange;
        this.item = item;
        this.extra = extra;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * The third explicit-kind constructor. onChange comes second and item and extra are untyped,
     * so item can carry the Function0, String or other object that kinds such as 8, 9 and 12 read
     * from it.
     */
    public ScreenContentLambda2(Object value, kotlin.jvm.functions.Function1 onChange, kotlin.jvm.functions.Function0 onCallback, Object item, Object extra, int changed, int changed1, int kind) {
        this.kind = kind;
        this.value = value;
        this.onChange = onChange;
        this.onCallback = onCallback;
        this.item = item;
        this.extra = extra;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Dedicated to kind 0, the order tool bar. The two Strings go to value and item and the
     * OrderToolState goes to extra, the same slots the kind-0 branch reads.
     */
    public ScreenContentLambda2(String value, String item, kotlin.jvm.functions.Function0 onCallback, kotlin.jvm.functions.Function1 onChange, OrderToolState extra, int changed, int changed1) {
        this.kind = 0;
        this.value = value;
        this.item = item;
        this.onCallback = onCallback;
        this.onChange = onChange;
        this.extra = extra;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Dedicated to kind 2, the filter screen. The three Function1 arguments fill onChange, item
     * and extra in the order invoke() hands them back, with onCallback last.
     */
    public ScreenContentLambda2(List value, kotlin.jvm.functions.Function1 onChange, kotlin.jvm.functions.Function1 item, kotlin.jvm.functions.Function1 extra, kotlin.jvm.functions.Function0 onCallback, int changed, int changed1) {
        this.kind = 2;
        this.value = value;
        this.onChange = onChange;
        this.item = item;
        this.extra = extra;
        this.onCallback = onCallback;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Kind 4 keeps the activity in onChange and the view model in extra, and both slots are cast
     * back to exactly those classes.
     */
    public ScreenContentLambda2(kotlin.jvm.functions.Function0 onCallback, String value, GetPriceMarkupGoodsListResponse item, PurchaseGoodsPropertyDetailActivity onChange, PurchaseGoodsPropertyViewModel extra, int changed, int changed1) {
        this.kind = 4;
        this.onCallback = onCallback;
        this.value = value;
        this.item = item;
        this.onChange = onChange;
        this.extra = extra;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * This and the kind-6 constructor share the shape object, object, Function0, Function0,
     * Function1; only the classes of the first two parameters tell them apart.
     */
    public ScreenContentLambda2(PriceStrategyTitleBarState item, String value, kotlin.jvm.functions.Function0 onCallback, kotlin.jvm.functions.Function0 extra, kotlin.jvm.functions.Function1 onChange, int changed, int changed1) {
        this.kind = 5;
        this.item = item;
        this.value = value;
        this.onCallback = onCallback;
        this.extra = extra;
        this.onChange = onChange;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * For kind 6 the second Function0 goes to extra and reaches contentViewRecompose as its fourth
     * argument.
     */
    public ScreenContentLambda2(FreshPurchaseClsSettingViewModel value, FreshPurchaseClsState item, kotlin.jvm.functions.Function0 onCallback, kotlin.jvm.functions.Function0 extra, kotlin.jvm.functions.Function1 onChange, int changed, int changed1) {
        this.kind = 6;
        this.value = value;
        this.item = item;
        this.onCallback = onCallback;
        this.extra = extra;
        this.onChange = onChange;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Fixes kind 7. It differs from the kind-13 constructor only in the class of the first
     * parameter: androidx.compose.ui.Modifier here, the focus package's Modifier there. That class alone
     * selects the overload.
     */
    public ScreenContentLambda2(Modifier item, String value, List extra, kotlin.jvm.functions.Function0 onCallback, kotlin.jvm.functions.Function1 onChange, int changed, int changed1) {
        this.kind = 7;
        this.item = item;
        this.value = value;
        // The List lands in extra, which invoke() casts back to List only for kind 7.
        this.extra = extra;
        this.onCallback = onCallback;
        this.onChange = onChange;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * 13 is the only kind set here that no case label names, so it reaches renderInput through the
     * default branch. Any unlisted kind from the explicit-kind constructors would do the same.
     */
    public ScreenContentLambda2(a0_2 item, String value, androidx.compose.ui.focus.p_2 extra, kotlin.jvm.functions.Function1 onChange, kotlin.jvm.functions.Function0 onCallback, int changed, int changed1) {
        this.kind = 13;
        this.item = item;
        this.value = value;
        this.extra = extra;
        this.onChange = onChange;
        this.onCallback = onCallback;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Every branch appends the Composer and the Integer flag after the stored arguments and
        // returns whatever the composable returns.
        switch (this.kind) {
            case 0:
                return OrderToolBarKt.drawLandOrderToolBar((String) this.value, (String) this.item, this.onCallback, (kotlin.jvm.functions.Function1) this.onChange, (OrderToolState) this.extra, this.changed, this.changed1, (androidx.compose.runtime.Composer) composer, (Integer) flags);
            case 1:
                // Kinds 1 and 2 both hold a List in value but read onCallback at different
                // positions: second for kind 1 and last for kind 2.
                return CustPriceMgmtScreenKt.renderPage((List) this.value, this.onCallback, (kotlin.jvm.functions.Function1) this.onChange, (kotlin.jvm.functions.Function2) this.item, (kotlin.jvm.functions.Function1) this.extra, this.changed, this.changed1, (androidx.compose.runtime.Composer) composer, (Integer) flags);
            case 2:
                return FreshPurchaseListItemFilterScreenKt.invokeFilterScreen((List) this.value, (kotlin.jvm.functions.Function1) this.onChange, (kotlin.jvm.functions.Function1) this.item, (kotlin.jvm.functions.Function1) this.extra, this.onCallback, this.changed, this.changed1, (androidx.compose.runtime.Composer) composer, (Integer) flags);
            case 3:
                return ScaleSettingScreenKt.renderScaleSettingPage((ScaleSettingUiState) this.value, this.onCallback, (kotlin.jvm.functions.Function1) this.onChange, (kotlin.jvm.functions.Function2) this.item, (kotlin.jvm.functions.Function2) this.extra, this.changed, this.changed1, (androidx.compose.runtime.Composer) composer, (Integer) flags);
            case 4:
                // Kind 4 passes onCallback first, ahead of value, unlike most other branches.
                return PurchaseGoodsPropertyDetailScreenKt.renderPurchaseGoodsPropertyDetailScreen(this.onCallback, (String) this.value, (GetPriceMarkupGoodsListResponse) this.item, (PurchaseGoodsPropertyDetailActivity) this.onChange, (PurchaseGoodsPropertyViewModel) this.extra, this.changed, this.changed1, (androidx.compose.runtime.Composer) composer, (Integer) flags);
            case 5:
                return PurchaseGoodsPropertySearchScreenKt.pageRecompose((PriceStrategyTitleBarState) this.item, (String) this.value, this.onCallback, (kotlin.jvm.functions.Function0) this.extra, (kotlin.jvm.functions.Function1) this.onChange, this.changed, this.changed1, (androidx.compose.runtime.Composer) composer, (Integer) flags);
            case 6:
                return FreshPurchaseClsSettingActivityKt.contentViewRecompose((FreshPurchaseClsSettingViewModel) this.value, (FreshPurchaseClsState) this.item, this.onCallback, (kotlin.jvm.functions.Function0) this.extra, (kotlin.jvm.functions.Function1) this.onChange, this.changed, this.changed1, (androidx.compose.runtime.Composer) composer, (Integer) flags);
            case 7:
                return FreshPurchaseClsSettingScreenKt.rerenderFreshPurchaseClsSettingScreen((Modifier) this.item, (String) this.value, (List) this.extra, this.onCallback, (kotlin.jvm.functions.Function1) this.onChange, this.changed, this.changed1, (androidx.compose.runtime.Composer) composer, (Integer) flags);
            case 8:
                // Kind 8 reads a FreshPurchaseClsState from value, the same class that kind 6
                // keeps in item.
                return FreshPurchaseRequestBranchSetScreenKt.recomposeBranchPage((FreshPurchaseClsState) this.value, this.onCallback, (kotlin.jvm.functions.Function0) this.item, (kotlin.jvm.functions.Function1) this.onChange, (FreshPurchaseRequestBranchSetViewModel) this.extra, this.changed, this.changed1, (androidx.compose.runtime.Composer) composer, (Integer) flags);
            case 9:
                return OCRBillDetailAtyKt.invokeOCRRechargeBillDetailView((OCRBillDetailState) this.value, this.onCallback, (kotlin.jvm.functions.Function0) this.item, (kotlin.jvm.functions.Function1) this.onChange, (kotlin.jvm.functions.Function0) this.extra, this.changed, this.changed1, (androidx.compose.runtime.Composer) composer, (Integer) flags);
            case 10:
                // Kind 10 is the one branch that casts onChange to Function0 instead of Function1,
                // and it also reads item and extra as Function0.
                return SalePromoteScreenKt.showCustomPopup((MenuUiState) this.value, this.onCallback, (kotlin.jvm.functions.Function0) this.item, (kotlin.jvm.functions.Function0) this.onChange, (kotlin.jvm.functions.Function0) this.extra, this.changed, this.changed1, (androidx.compose.runtime.Composer) composer, (Integer) flags);
            case 11:
                // Kind 11 takes its Modifier from extra, while kind 7 takes its Modifier from
                // item.
                return RestockDetailScreenKt.restockMainContentLambda((RestockDetailUiState) this.value, (kotlin.jvm.functions.Function1) this.onChange, this.onCallback, (kotlin.jvm.functions.Function0) this.item, (Modifier) this.extra, this.changed, this.changed1, (androidx.compose.runtime.Composer) composer, (Integer) flags);
            case 12:
                // Kind 12 needs Strings in value, item and extra.
                return RestockScreenKt.composeAreaSearchBar((String) this.value, (kotlin.jvm.functions.Function1) this.onChange, this.onCallback, (String) this.item, (String) this.extra, this.changed, this.changed1, (androidx.compose.runtime.Composer) composer, (Integer) flags);
            // Reached by kind 13 and by any other value outside 0 to 12.
            default:
                return ShelvesOnDetailScreenKt.renderInput((a0_2) this.item, (String) this.value, (androidx.compose.ui.focus.p_2) this.extra, (kotlin.jvm.functions.Function1) this.onChange, this.onCallback, this.changed, this.changed1, (androidx.compose.runtime.Composer) composer, (Integer) flags);
        }
    }
}
