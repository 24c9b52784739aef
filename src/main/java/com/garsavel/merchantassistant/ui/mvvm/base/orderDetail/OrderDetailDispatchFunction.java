/*
 * Serves as a stateless Function1 for thirty separate callbacks, each a static method on one of
 * many screen, dialog, view model or repository classes. The only state is caseIndex, which picks
 * the method. Each branch casts the argument to the type that method takes and returns its result,
 * so the caller must pair each index with the matching argument type or a ClassCastException
 * follows. Indexes 0 to 28 each map to one method, and 29 or any other value falls to the last
 * branch.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail;

import android.widget.TextView;

import com.garsavel.merchantassistant.net.request.BillListItem;
import com.garsavel.merchantassistant.net.response.CustLevelPriceResp;
import com.garsavel.merchantassistant.net.response.FreshPurchaseClsConvertItem;
import com.garsavel.merchantassistant.net.response.GetfreashPrBillCheckNewRequestBillResponse;
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.dialog.MoreButtonDialog;
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton;
import com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager.ShelfManagerViewModel;
import com.garsavel.merchantassistant.ui.mvvm.client_settle.ClientSettleActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.addOrder.FreshPurchaseAddOrderScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost.FreshPurchaseCostDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.CustPriceMgmtScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.priceLevelEditor.PriceLevelEditorScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter.FreshPurchaseListItemFilterActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter.FreshPurchaseListItemFilterActivityKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter.FreshPurchaseListItemFilterScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighMainActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighMainViewModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighRepository;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail.FreshWeighPurchaseDetailActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

// 匿名Function：按序号分发的单参数回调
public final class OrderDetailDispatchFunction implements Function1 {
    /**
     * Only the index is captured, so two instances with the same index behave identically.
     */
    public OrderDetailDispatchFunction(int index) {
        this.caseIndex = index;
    }

    @Override
    public final Object invoke(Object obj) {
        // Strings go to indexes 0, 9, 10, 13, 16, 17 and 18; IOrderButton to 1 to 3; BillListItem
        // to 5 to 7; CustLevelPriceResp to 11, 12, 14 and 15; FreshPurchaseClsConvertItem to 19 to
        // 25; Boolean to 28 and the default.
        switch (caseIndex) {
            case 0:
                return OrderDetailView.editTextValidator((String) obj);
            case 1:
                return OrderDetailView.promotionNavClick((IOrderButton) obj);
            case 2:
                return OrderDetailView.wmsInventoryNavPlaceholder((IOrderButton) obj);
            case 3:
                return MoreButtonDialog.ignoreButton((IOrderButton) obj);
            case 4:
                // Index 4 is the only branch that takes a Throwable.
                return ShelfManagerViewModel.logSearchError((Throwable) obj);
            case 5:
                // Indexes 5 to 7 take the same BillListItem and differ only in which
                // ClientSettleActivity text method runs.
                return ClientSettleActivity.toDisAmountText((BillListItem) obj);
            case 6:
                return ClientSettleActivity.toSheetNoText((BillListItem) obj);
            case 7:
                return ClientSettleActivity.toPayAmountText((BillListItem) obj);
            case 8:
                // Index 8 is the only branch taking a GetfreashPrBillCheckNewRequestBillResponse.
                return FreshPurchaseAddOrderScreenKt.ignoreOrderItemClick(
                        (GetfreashPrBillCheckNewRequestBillResponse) obj);
            case 9:
                return FreshPurchaseCostDetailScreenKt.checkNonNullText((String) obj);
            case 10:
                return FreshPurchaseCostDetailScreenKt.checkNonNullCostName((String) obj);
            case 11:
                return CustPriceMgmtScreenKt.ignoreItemClickOne((CustLevelPriceResp) obj);
            case 12:
                return CustPriceMgmtScreenKt.ignoreItemListItemClick((CustLevelPriceResp) obj);
            case 13:
                return CustPriceMgmtScreenKt.ignoreSearchText((String) obj);
            case 14:
                return CustPriceMgmtScreenKt.ignorePageItemClick((CustLevelPriceResp) obj);
            case 15:
                return CustPriceMgmtScreenKt.ignoreItemListClick((CustLevelPriceResp) obj);
            case 16:
                return PriceLevelEditorScreenKt.isValidName((String) obj);
            case 17:
                return PriceLevelEditorScreenKt.isValidRemark((String) obj);
            case 18:
                return FreshPurchaseListItemFilterActivity.showToast2((String) obj);
            case 19:
                return FreshPurchaseListItemFilterActivityKt.onClsItemCheck(
                        (FreshPurchaseClsConvertItem) obj);
            case 20:
                return FreshPurchaseListItemFilterActivityKt.onClsItemSelect(
                        (FreshPurchaseClsConvertItem) obj);
            case 21:
                return FreshPurchaseListItemFilterActivityKt.onClsItemClick(
                        (FreshPurchaseClsConvertItem) obj);
            case 22:
                return FreshPurchaseListItemFilterScreenKt.ignoreItemCheck(
                        (FreshPurchaseClsConvertItem) obj);
            case 23:
                return FreshPurchaseListItemFilterScreenKt.ignoreItemTap(
                        (FreshPurchaseClsConvertItem) obj);
            case 24:
                return FreshPurchaseListItemFilterScreenKt.ignoreItemLongClick(
                        (FreshPurchaseClsConvertItem) obj);
            case 25:
                return FreshPurchaseListItemFilterScreenKt.ignoreSortItemClick(
                        (FreshPurchaseClsConvertItem) obj);
            case 26:
                // Index 26 takes a TextView, the only view argument in this dispatcher.
                return FreshWeighMainActivity.onTextViewClick((TextView) obj);
            case 27:
                // The argument is cast to a raw List, so its element type is not checked here.
                return FreshWeighMainViewModel.isNotEmptyList((List) obj);
            case 28:
                return FreshWeighRepository.isNotTrue((Boolean) obj);
            default:
                // Index 28 and every value outside 0 to 28 take a Boolean; a null passes the cast
                // and reaches the called method as null.
                return FreshWeighPurchaseDetailActivity.ignoreBooleanResult((Boolean) obj);
        }
    }

    public final int caseIndex;
}
