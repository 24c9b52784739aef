/*
 * Bundles up to three captured values with a numeric selector so that one Function1 implementation
 * can stand in for many one-argument callbacks across unrelated screens: fresh purchase, promotion
 * columns, OCR recharge, settings, shop cart, sorting, stock limits, delivery tasks, wholesale and
 * shelf inventory. A caller builds an instance with one of the four constructors, which store the
 * captured values in first, second and third, and passes it wherever a Function1 is expected. When
 * invoke runs, the selector picks a static handler, the fields are cast to that handler's
 * parameter types, and the runtime argument is appended as the last parameter. The handler's
 * return value is returned unchanged. The selector and the stored objects must match the case that
 * reads them, and nothing checks this until invoke performs the casts.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.list;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.foundation.interaction.l_2;
import androidx.compose.foundation.lazy.v;
import androidx.compose.foundation.lazy.grid.t_2;
import androidx.compose.material.i0_2;
import androidx.compose.runtime.a1_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.p2_2;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.databinding.LayoutEditorDateBinding;
import com.garsavel.merchantassistant.module.function.label.LabelProfile;
import com.garsavel.merchantassistant.net.request.WMSGoodsShelfInventorySearchResponse;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.GetFreashPrBilPsorderResponse1DATA2;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillItemCheckResponse;
import com.garsavel.merchantassistant.net.response.GetReportItemSaleResponseDATA1;
import com.garsavel.merchantassistant.net.response.UpdateItemRankingResp;
import com.garsavel.merchantassistant.net.response.WholesaleGoods;
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo;
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionSchedule;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseInStorageModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertyDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsSettingActivityKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsSettingViewModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsState;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet.FreshPurchaseRequestBranchSetScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet.FreshPurchaseRequestBranchSetViewModel;
import com.garsavel.merchantassistant.ui.mvvm.mall.view.MallGiftCardView;
import com.garsavel.merchantassistant.ui.mvvm.mall.view.MallPromotionColumnView;
import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionColumnView;
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.OCRRechargeScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.OCRRechargeState;
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.OCRBillDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.OCRBillDetailState;
import com.garsavel.merchantassistant.ui.mvvm.setting.category.SettingCategoriesScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.SettingDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.component.MulCheckSettingKt;
import com.garsavel.merchantassistant.ui.mvvm.setting.model.OtherDesc;
import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingItem;
import com.garsavel.merchantassistant.ui.mvvm.shopCart.ShopCartScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.shopCart.ShopCartViewModel;
import com.garsavel.merchantassistant.ui.mvvm.sort.OrderPickingOrderDetailActivity;
import com.garsavel.merchantassistant.ui.mvvm.sort.SortRecheckDetailActivity;
import com.garsavel.merchantassistant.ui.mvvm.sort.SortRecheckDetailActivity$initAdapter$1;
import com.garsavel.merchantassistant.ui.mvvm.stockLimit.StockLimitData;
import com.garsavel.merchantassistant.ui.mvvm.stockLimit.StockLimitSearchScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.stockLimit.StockLimitSetActivity;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskActivity;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskViewModel;
import com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder.WholeSaleOrderDetailAty;
import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.WholesaleSortAty;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query.ShelfInventoryQueryScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail.ShelvesInventoryDetailAty;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list.ShelvesOutListScreenKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

/**
 * Every field is final, so an instance can be invoked any number of times with different arguments
 * while its captured values stay fixed.
 */
public final class FreshWeighListDispatcher implements Function1 {
	/**
	 * Case number read by invoke: 0 to 28 select named cases, and any other value falls through to
	 * the default case.
	 */
	public final int selector;
	/**
	 * The runtime types of first, second and third depend on the selector. Some constructors store
	 * their parameters in slots that differ from the parameter order, and the cases that read them
	 * undo that mapping.
	 */
	public final Object first;
	public final Object second;
	public final Object third;

	/**
	 * Layout for cases 23 and 27. The first DetailBean goes to third and the second to second, so
	 * case 23 calls its handler as (detailBean, activity, detailBean2, argument), which restores
	 * constructor order. The activity must actually be the class the chosen case casts first to.
	 */
	public FreshWeighListDispatcher(DetailBean detailBean, BaseOrderDetailAty baseOrderDetailAty, DetailBean detailBean2,
			int selector) {
		this.selector = selector;
		this.third = detailBean;
		this.first = baseOrderDetailAty;
		this.second = detailBean2;
	}

	/**
	 * Layout for the print-box cases 17 and 18: the activity goes to first, the label profile to
	 * third and the string to second. Each case then calls its handler as (activity, labelProfile,
	 * str, Boolean). The BaseActivity passed must be the concrete activity class that case casts
	 * to.
	 */
	public FreshWeighListDispatcher(BaseActivity baseActivity, LabelProfile labelProfile, String str, int selector) {
		this.selector = selector;
		this.first = baseActivity;
		this.third = labelProfile;
		this.second = str;
	}

	/**
	 * Fixes the selector at 26, so the caller does not pass it. invoke then calls
	 * applyFilterGoods(str, activity, detailBean, argument).
	 */
	public FreshWeighListDispatcher(String str, ShelvesInventoryDetailAty shelvesInventoryDetailAty,
			DetailBean detailBean) {
		this.selector = 26;
		this.second = str;
		this.first = shelvesInventoryDetailAty;
		this.third = detailBean;
	}

	/**
	 * General form for the remaining cases: values are stored in parameter order, first to third,
	 * and each case casts them to whatever its handler needs.
	 */
	public FreshWeighListDispatcher(Object obj, int selector, Object obj2, Object obj3) {
		this.selector = selector;
		this.first = obj;
		this.second = obj2;
		this.third = obj3;
	}

	/**
	 * A field or argument of the wrong type makes the cast throw ClassCastException here, not at
	 * construction. A null argument passes any reference cast and reaches the handler as null.
	 */
	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
		switch (this.selector) {
			case 0:
				return FreshWeighPurchaseListViewModel.onItemChecked((FreshWeighPurchaseListViewModel) this.first,
						(String) this.second, (DetailBean) this.third, (GetFreashPrBillItemCheckResponse) obj);
			case 1:
				return GenerateFreshPurchaseInStorageModel.loadBranchDetail((GenerateFreshPurchaseInStorageModel) this.first,
						(String) this.second, (String) this.third, (GetFreashPrBilPsorderResponse1DATA2) obj);
			// Both Integers and the MutableState are captured when the instance is built; each
			// call supplies only the new Boolean value.
			case 2:
				return PurchaseGoodsPropertyDetailScreenKt.onDefaultSwitchChanged((Integer) this.first, (Integer) this.second,
						(MutableState) this.third, (Boolean) obj);
			case 3:
				return FreshPurchaseClsSettingActivityKt.buildLazyColumnContent((FreshPurchaseClsState) this.first,
						(Function1) this.second, (FreshPurchaseClsSettingViewModel) this.third, (v) obj);
			case 4:
				return FreshPurchaseRequestBranchSetScreenKt.buildBranchList((FreshPurchaseClsState) this.first,
						(Function1) this.second, (FreshPurchaseRequestBranchSetViewModel) this.third, (v) obj);
			case 5:
				return MallGiftCardView.onAddClicked((MallGiftCardView) this.first, (Context) this.second,
						(Map) this.third, (TextView) obj);
			case 6:
				return MallPromotionColumnView.onDateClick((MallPromotionColumnView) this.first,
						(LayoutEditorDateBinding) this.second, (PromotionColumnInfo) this.third, (View) obj);
			// Unlike case 6, the PromotionColumnInfo sits in first and the view in second, while
			// third holds another PromotionColumnInfo.
			case 7:
				return MallPromotionColumnView.onSubSelectorClick((PromotionColumnInfo) this.first, (MallPromotionColumnView) this.second,
						(PromotionColumnInfo) this.third, (EditText) obj);
			case 8:
				// In this case the EditText is in first and the view in third, and the argument is
				// the chosen PromotionSchedule.
				return PromotionColumnView.onScheduleSelected((EditText) this.first, (PromotionColumnInfo) this.second,
						(PromotionColumnView) this.third, (PromotionSchedule) obj);
			case 9:
				return PromotionColumnView.onDateClick((PromotionColumnView) this.first, (LayoutEditorDateBinding) this.second,
						(PromotionColumnInfo) this.third, (View) obj);
			case 10:
				return PromotionColumnView.onSubSelectorClick((PromotionColumnInfo) this.first, (PromotionColumnView) this.second,
						(PromotionColumnInfo) this.third, (EditText) obj);
			case 11:
				return OCRRechargeScreenKt.buildRechargeGrid((OCRRechargeState) this.first, (l_2) this.second,
						(MutableState) this.third, (t_2) obj);
			case 12:
				return OCRBillDetailScreenKt.populateLazyList((OCRBillDetailState) this.first, (Function0) this.second,
						(MutableState) this.third, (v) obj);
			case 13:
				return SettingCategoriesScreenKt.buildLandCategoryLazyColumn((List) this.first, (MutableState) this.second,
						(Function1) this.third, (v) obj);
			case 14:
				return SettingDetailScreenKt.onOtherDescChanged((SettingItem) this.first, (Function0) this.second,
						(MutableState) this.third, (OtherDesc) obj);
			case 15:
				return MulCheckSettingKt.buildOptionsGrid((List) this.first, (List) this.second,
						(Function1) this.third, (t_2) obj);
			case 16:
				return ShopCartScreenKt.wrapShopCartProductClick((ShopCartViewModel) this.first, (Context) this.second,
						(p2_2) this.third, (DetailBean) obj);
			case 17:
				// Reads third before second to match the second constructor, which put the label
				// profile in third and the string in second.
				return OrderPickingOrderDetailActivity.onPrintBoxConfigured((OrderPickingOrderDetailActivity) this.first,
						(LabelProfile) this.third, (String) this.second, (Boolean) obj);
			// Same slot layout and argument as case 17, but first must be a
			// SortRecheckDetailActivity.
			case 18:
				return SortRecheckDetailActivity.handlePrintBoxResult((SortRecheckDetailActivity) this.first,
						(LabelProfile) this.third, (String) this.second, (Boolean) obj);
			case 19:
				return SortRecheckDetailActivity$initAdapter$1.printCartonAction((SortRecheckDetailActivity) this.first,
						(SortRecheckDetailActivity.ItemHeader) this.second, (BaseViewHolder) this.third, (TextView) obj);
			case 20:
				return StockLimitSearchScreenKt.searchHeaderSubmit((Function1) this.first, (MutableState) this.second,
						(p2_2) this.third, (String) obj);
			case 21:
				return StockLimitSetActivity.onSearchSaleLoaded((StockLimitSetActivity) this.first,
						(StockLimitData.StockListListResp) this.second, (List) this.third, (GetReportItemSaleResponseDATA1) obj);
			case 22:
				return TodayDeliveryTaskScreenKt.invokeTodayDeliveryTaskLazyContent((TodayDeliveryTaskViewModel) this.first,
						(TodayDeliveryTaskActivity) this.second, (p2_2) this.third, (v) obj);
			// Built with the first constructor: third holds the first DetailBean and second holds
			// the other, so the handler receives them in constructor order ahead of the DetailBean
			// argument.
			case 23:
				return WholeSaleOrderDetailAty.callAddSameItemWithDialogResult((DetailBean) this.third,
						(WholeSaleOrderDetailAty) this.first, (DetailBean) this.second, (DetailBean) obj);
			case 24:
				return WholesaleSortAty.onRankingUpdated((WholesaleGoods) this.first, (WholesaleGoods) this.second,
						(WholesaleSortAty) this.third, (UpdateItemRankingResp) obj);
			case 25:
				return ShelfInventoryQueryScreenKt.singleGoodsLazyContent((List) this.first,
						(WMSGoodsShelfInventorySearchResponse) this.second, (Function2) this.third, (v) obj);
			// Built with the three-argument constructor that fixes this selector, so the string
			// comes from second and the bean from third.
			case 26:
				return ShelvesInventoryDetailAty.applyFilterGoods((String) this.second, (ShelvesInventoryDetailAty) this.first,
						(DetailBean) this.third, (DetailBean) obj);
			// Same slot layout as case 23, with a ShelvesInventoryDetailAty in first instead of a
			// wholesale order screen.
			case 27:
				return ShelvesInventoryDetailAty.applySameItemDialogConfirm((DetailBean) this.third,
						(ShelvesInventoryDetailAty) this.first, (DetailBean) this.second, (DetailBean) obj);
			case 28:
				return ShelvesOutListScreenKt.onPageChanged((Function1) this.first, (Function1) this.second,
						(a1_2) this.third, (Integer) obj);
			// Reached by selector 29 and by any value outside 0 to 28. The first cast expects a
			// coroutine scope, so a wrong selector ends here and throws unless the fields happen
			// to fit these types.
			default:
				return ShelvesOutListScreenKt.launchSwipeItemCoroutine((kotlinx.coroutines.CoroutineScope) this.first,
						(i0_2) this.second, (Function0) this.third, (ShelvesOutData.ListItem) obj);
		}
	}
}
