/*
 * Packs the arguments of a goods item action into a no-argument callback that runs later. There
 * are four targets: a detail-screen item click, item clicks on the search and set activities, and
 * a quick inventory item action. Three constructors fill the same generic Object slots with
 * different types and fix or accept the kind. invoke casts the slots back in the layout that kind
 * expects, along with the captured index.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty;

import androidx.compose.runtime.a1_2;
import androidx.compose.runtime.g1_2;

import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.net.request.GetPriceMarkupGoodsListResponse;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.ShelvesQuickInventoryScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.v;

public final class PurchaseGoodsPropertyLambda implements Function0 {
    public final int index;
    public final int kind;
    /**
     * The four Object fields change meaning with kind; invoke reads them back in the same
     * positions the matching constructor wrote them.
     */
    public final Object response;
    public final Object targetActivity;
    public final Object viewModel;
    public final Object extra;

    /**
     * Fixes kind 0, the detail-screen goods item click, with the activity in targetActivity and
     * the list in extra.
     */
    public PurchaseGoodsPropertyLambda(PurchaseGoodsPropertyDetailActivity targetActivity, PurchaseGoodsPropertyViewModel viewModel, GetPriceMarkupGoodsListResponse response, List extra, int index) {
        this.kind = 0;
        this.targetActivity = targetActivity;
        this.viewModel = viewModel;
        this.response = response;
        this.extra = extra;
        this.index = index;
    }


    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return PurchaseGoodsPropertyDetailScreenKt.onGoodsItemClick((PurchaseGoodsPropertyDetailActivity) targetActivity, (PurchaseGoodsPropertyViewModel) viewModel, (GetPriceMarkupGoodsListResponse) response, (List) extra, index);
            // Kinds 1 and 2 pass response first and the activity last, the reverse of kind 0's
            // argument order.
            case 1: return PurchaseGoodsPropertySearchActivity.onSearchGoodsItemClick((GetPriceMarkupGoodsListResponse) response, (String) targetActivity, (String) viewModel, (PurchaseGoodsPropertySearchActivity) extra, index);
            case 2:return PurchaseGoodsPropertySetActivity.onSetGoodsItemClick((GetPriceMarkupGoodsListResponse) response, (String) targetActivity, (String) viewModel, (PurchaseGoodsPropertySetActivity) extra, index);
            // Default catches kind 3 and any other value; the third constructor stores exactly the
            // types cast here.
            default: return ShelvesQuickInventoryScreenKt.quickInventoryItemAction((g1_2) targetActivity, index, (Function1) viewModel, (v) response, (a1_2) extra);

        }
    }

    /**
     * Used for kinds 1 and 2. The two strings travel in targetActivity and viewModel and the
     * activity in extra; kind 1 expects a PurchaseGoodsPropertySearchActivity there and kind 2 a
     * PurchaseGoodsPropertySetActivity.
     */
    public PurchaseGoodsPropertyLambda(GetPriceMarkupGoodsListResponse response, String targetActivity, String viewModel, BaseActivity extra, int index, int kind) {
        this.kind = kind;
        this.response = response;
        this.targetActivity = targetActivity;
        this.viewModel = viewModel;
        this.extra = extra;
        this.index = index;
    }

    /**
     * Fixes kind 3, storing the g1_2 value in targetActivity, the Function1 in viewModel, the v
     * value in response and the a1_2 value in extra.
     */
    public PurchaseGoodsPropertyLambda(g1_2 targetActivity, int index, Function1 viewModel, v response, a1_2 extra) {
        this.kind = 3;
        this.targetActivity = targetActivity;
        this.index = index;
        this.viewModel = viewModel;
        this.response = response;
        this.extra = extra;
    }
}
