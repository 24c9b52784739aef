/*
 * A two-argument function that bundles the arguments for one of seven composable content functions
 * across several screens and calls that function when it is invoked with a Composer and a boxed
 * int. Each constructor overload fixes kind at a value from 0 to 6 and spreads its arguments over
 * the action field, five untyped slots, changed and defaultMask. invoke casts the slots back in
 * the order its kind's target expects. Slot use differs from kind to kind, so a constructor and
 * its switch branch must always be changed together.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.priceLevelEditor;

import android.app.Activity;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

import com.garsavel.merchantassistant.net.request.GetPriceMarkupGoodsListResponse;
import com.garsavel.merchantassistant.net.response.PriceLevelResp;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.FreshWeighScaleSettingViewModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.TicketPrinterSettingScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertyDetailActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertyDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertyViewModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshPurchaseCostWayListAtyKt;
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.search.OCRSearchAtyKt;
import com.garsavel.merchantassistant.ui.mvvm.sale.MenuUiState;
import com.garsavel.merchantassistant.ui.mvvm.sale.SalePromoteScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockDetailUiState;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    /**
     * The one slot with the same type, Function0, in every kind.
     */
    public final Function0 action;
    /**
     * The first to fifth slots hold different types depending on kind; see each constructor for
     * what it puts where.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Passed unchanged to the target as the int argument before the Composer, together with
     * defaultMask.
     */
    public final int changed;
    public final int defaultMask;
    /**
     * Set only by the constructors: 0 editor page entry, 1 ticket printer settings, 2 goods
     * property detail, 3 cost way list, 4 sale promote popup, 5 restock detail, 6 OCR search.
     */
    public final int kind;

    /**
     * Kind 0 puts the two Function1 arguments in fourth and fifth and the last two Function0
     * arguments in second and third.
     */
    public ScreenContentLambda(PriceLevelResp priceLevelResp, Function0 noArgFunction, Function1 unaryFunction, Function1 unaryFunction2, Function0 noArgFunction2, Function0 noArgFunction3, int changed, int defaultMask) {
        this.kind = 0;
        this.first = priceLevelResp;
        this.action = noArgFunction;
        this.fourth = unaryFunction;
        this.fifth = unaryFunction2;
        this.second = noArgFunction2;
        this.third = noArgFunction3;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0:
                // Reading fourth, fifth, second and third in that order restores the constructor's
                // parameter order: priceLevel, action, the two Function1s, then the two
                // Function0s.
                return PriceLevelEditorScreenKt.pageEntry((PriceLevelResp) this.first, this.action, (Function1) this.fourth, (Function1) this.fifth, (Function0) this.second, (Function0) this.third, this.changed, this.defaultMask, (Composer) composer, ((Integer) flags).intValue());
            case 1:
                return TicketPrinterSettingScreenKt.showTicketPrinterSettingScreen((Activity) this.first, (NavController) this.second, (FreshWeighScaleSettingViewModel) this.third, (String) this.fourth, (String) this.fifth, this.action, this.changed, this.defaultMask, (Composer) composer, ((Integer) flags).intValue());
            case 2:
                return PurchaseGoodsPropertyDetailScreenKt.renderMainPage(this.action, (String) this.first, (GetPriceMarkupGoodsListResponse) this.second, (PurchaseGoodsPropertyDetailActivity) this.third, (PurchaseGoodsPropertyViewModel) this.fourth, (List) this.fifth, this.changed, this.defaultMask, (Composer) composer, ((Integer) flags).intValue());
            case 3:
                // The four strings come from first, second, third and fifth, followed by action
                // and then the Function1 in fourth.
                return FreshPurchaseCostWayListAtyKt.showCostWayScreen((String) this.first, (String) this.second, (String) this.third, (String) this.fifth, this.action, (Function1) this.fourth, this.changed, this.defaultMask, (Composer) composer, ((Integer) flags).intValue());
            case 4:
                return SalePromoteScreenKt.rebuildPopupWindow((MenuUiState) this.first, this.action, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, (Function0) this.fifth, this.changed, this.defaultMask, (Composer) composer, ((Integer) flags).intValue());
            case 5:
                return RestockDetailScreenKt.restockDetailContentLambda((RestockDetailUiState) this.first, (Function1) this.fourth, this.action, (Function0) this.second, (Function0) this.third, (Modifier) this.fifth, this.changed, this.defaultMask, (Composer) composer, ((Integer) flags).intValue());
            // Reached only for kind 6, the one value that no case label covers.
            default:
                return OCRSearchAtyKt.ocrSearchView((String) this.first, (String) this.fifth, this.action, (Function1) this.fourth, (Function0) this.second, (Function0) this.third, this.changed, this.defaultMask, (Composer) composer, ((Integer) flags).intValue());
        }
    }

    /**
     * Kind 3 stores the fourth string in fifth and the Function1 in fourth. This leaves fourth
     * with the same Function1 role it has for kinds 0, 5 and 6.
     */
    public ScreenContentLambda(String firstText, String secondText, String thirdText, String fourthText, Function0 noArgFunction, Function1 unaryFunction, int changed, int defaultMask) {
        this.kind = 3;
        this.first = firstText;
        this.second = secondText;
        this.third = thirdText;
        this.fifth = fourthText;
        this.action = noArgFunction;
        this.fourth = unaryFunction;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Kind 4 fills the slots in parameter order: the menu state in first and the four extra
     * Function0s in second to fifth.
     */
    public ScreenContentLambda(MenuUiState menuUiState, Function0 noArgFunction, Function0 noArgFunction2, Function0 noArgFunction3, Function0 noArgFunction4, Function0 noArgFunction5, int changed, int defaultMask) {
        this.kind = 4;
        this.first = menuUiState;
        this.action = noArgFunction;
        this.second = noArgFunction2;
        this.third = noArgFunction3;
        this.fourth = noArgFunction4;
        this.fifth = noArgFunction5;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Kind 5 keeps the Modifier in fifth. invoke passes it last, just before changed.
     */
    public ScreenContentLambda(RestockDetailUiState restockDetailUiState, Function1 unaryFunction, Function0 noArgFunction, Function0 noArgFunction2, Function0 noArgFunction3, Modifier modifier, int changed, int defaultMask) {
        this.kind = 5;
        this.first = restockDetailUiState;
        this.fourth = unaryFunction;
        this.action = noArgFunction;
        this.second = noArgFunction2;
        this.third = noArgFunction3;
        this.fifth = modifier;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Kind 6 stores the second string in fifth. invoke passes first, fifth, action, fourth,
     * second, third, which is this constructor's parameter order.
     */
    public ScreenContentLambda(String firstText, String secondText, Function0 noArgFunction, Function1 unaryFunction, Function0 noArgFunction2, Function0 noArgFunction3, int changed, int defaultMask) {
        this.kind = 6;
        this.first = firstText;
        this.fifth = secondText;
        this.action = noArgFunction;
        this.fourth = unaryFunction;
        this.second = noArgFunction2;
        this.third = noArgFunction3;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Kind 1 stores the two strings in fourth and fifth, after the activity, the nav controller
     * and the view model.
     */
    public ScreenContentLambda(Activity activity, NavController navController, FreshWeighScaleSettingViewModel freshWeighScaleSettingViewModel, String firstText, String secondText, Function0 noArgFunction, int changed, int defaultMask) {
        this.kind = 1;
        this.first = activity;
        this.second = navController;
        this.third = freshWeighScaleSettingViewModel;
        this.fourth = firstText;
        this.fifth = secondText;
        this.action = noArgFunction;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Kind 2 takes action as its first parameter, and invoke passes it first as well, with the
     * list in fifth.
     */
    public ScreenContentLambda(Function0 noArgFunction, String text, GetPriceMarkupGoodsListResponse getPriceMarkupGoodsListResponse, PurchaseGoodsPropertyDetailActivity purchaseGoodsPropertyDetailActivity, PurchaseGoodsPropertyViewModel purchaseGoodsPropertyViewModel, List list, int changed, int defaultMask) {
        this.kind = 2;
        this.action = noArgFunction;
        this.first = text;
        this.second = getPriceMarkupGoodsListResponse;
        this.third = purchaseGoodsPropertyDetailActivity;
        this.fourth = purchaseGoodsPropertyViewModel;
        this.fifth = list;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }
}
