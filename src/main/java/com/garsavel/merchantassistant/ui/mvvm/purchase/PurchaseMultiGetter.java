/*
 * A single no-argument Kotlin function class shared by many unrelated screens. It stores a target
 * object and an int, and invoke casts the target to the class that the int expects, then calls one
 * static member with it. Targets include an adapter, activities, fragments and view models in the
 * receipt template, settings, sorting, user manager, wholesale and WMS packages, and most cases
 * feed binding or other delegates. Because the target is held as plain Object, the type and target
 * must be paired correctly when the instance is built; nothing checks the pairing until invoke
 * runs.
 */
package com.garsavel.merchantassistant.ui.mvvm.purchase;

import com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.PrinterEditActivity;
import com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.ReceiptAddActivity;
import com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.ReceiptEditActivity;
import com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.ReceiptTemplateActivity;
import com.garsavel.merchantassistant.ui.mvvm.returnPlan.PurchaseReturnPlanActivity;
import com.garsavel.merchantassistant.ui.mvvm.setting.category.SettingCategoryFragment;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.SettingDetailFragment;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.local.LocalSettingActivity;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.sys.NewSysSettingFragment;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.youcai.YCSettingActivity;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi.YPSettingActivity;
import com.garsavel.merchantassistant.ui.mvvm.shelfSequence.manager.ShelfSeqAdjustAty;
import com.garsavel.merchantassistant.ui.mvvm.shelfSequence.manager.ShelfSeqAdjustAty$onFinish$1;
import com.garsavel.merchantassistant.ui.mvvm.sort.GoodsPickingOrderDetailActivity;
import com.garsavel.merchantassistant.ui.mvvm.sort.SortOrderListActivity;
import com.garsavel.merchantassistant.ui.mvvm.transferRequest.TransferRequestListActivity;
import com.garsavel.merchantassistant.ui.mvvm.userManager.SelectRoleActivity;
import com.garsavel.merchantassistant.ui.mvvm.userManager.UserEditorActivity;
import com.garsavel.merchantassistant.ui.mvvm.userManager.UserManagerActivity;
import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.WholesaleClassifyViewModel;
import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.WholesaleGoodsImportActivity;
import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.WholesaleSortAty;
import com.garsavel.merchantassistant.ui.mvvm.wms.containerCodePrint.WmsContainerCodePrintActivity;
import com.garsavel.merchantassistant.ui.mvvm.wms.setting.WMSSettingActivity;
import com.garsavel.merchantassistant.ui.mvvm.wms.setting.store.StoreListActivity;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.batch.ShelvesInventoryBatchAty;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.batch.ShelvesInventoryBatchScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.ShelvesOnListAty;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.ShelvesOnListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.ShelvesOnListViewModel;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.BOrderSelectedAty;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.BOrderSelectedScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.BOrderSelectedViewModel;

public final class PurchaseMultiGetter implements kotlin.jvm.functions.Function0 {
    public final int type;
    /**
     * Held untyped so that one class can carry any of the targets; each case in invoke does its
     * own cast.
     */
    public final Object target;

    /**
     * No validation happens here: a mismatched pair, such as type 2 with a SortOrderListActivity,
     * is accepted and fails only when invoke casts it.
     */
    public PurchaseMultiGetter(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        Object obj = this.target;
        // Types 0 to 28 have their own cases; 29 and every other value, including negatives, fall
        // to the BOrderSelectedViewModel case, so an unknown type shows up as a ClassCastException
        // unless the target happens to be that view model.
        switch (i) {
            case 0:
                // Case 0 takes an adapter rather than a screen and returns whatever
                // computeMarginLeft yields.
                return PurchaseRolePermissionsLeftAdapter.computeMarginLeft((PurchaseRolePermissionsLeftAdapter) obj);
            case 1:
                return PrinterEditActivity.mBinding_delegate$lambda$2((PrinterEditActivity) obj);
            case 2:
                return ReceiptAddActivity.binding_delegate$lambda$1((ReceiptAddActivity) obj);
            case 3:
                return ReceiptEditActivity.binding_delegate$lambda$2((ReceiptEditActivity) obj);
            case 4:
                return ReceiptTemplateActivity.binding_delegate$lambda$1((ReceiptTemplateActivity) obj);
            case 5:
                return PurchaseReturnPlanActivity.binding_delegate$lambda$1((PurchaseReturnPlanActivity) obj);
            case 6:
                return SettingCategoryFragment.initListener$lambda$2((SettingCategoryFragment) obj);
            case 7:
                return SettingDetailFragment.mBinding_delegate$lambda$2((SettingDetailFragment) obj);
            case 8:
                return LocalSettingActivity.binding_delegate$lambda$1((LocalSettingActivity) obj);
            case 9:
                // Case 9 calls a fragment's helper delegate member rather than a binding one.
                return NewSysSettingFragment.helper_delegate$lambda$5((NewSysSettingFragment) obj);
            case 10:
                return YCSettingActivity.binding_delegate$lambda$2((YCSettingActivity) obj);
            case 11:
                return YPSettingActivity.binding_delegate$lambda$1((YPSettingActivity) obj);
            case 12:
                // The target is the activity, but the member called lives on the
                // ShelfSeqAdjustAty$onFinish$1 class.
                return ShelfSeqAdjustAty$onFinish$1.saveAdjust$lambda$2$lambda$1((ShelfSeqAdjustAty) obj);
            case 13:
                return GoodsPickingOrderDetailActivity.mBinding_delegate$lambda$3((GoodsPickingOrderDetailActivity) obj);
            case 14:
                return SortOrderListActivity.binding_delegate$lambda$1((SortOrderListActivity) obj);
            case 15:
                // This case calls openDraftDoc directly rather than a delegate member.
                return TransferRequestListActivity.openDraftDoc((TransferRequestListActivity) obj);
            case 16:
                return SelectRoleActivity.binding_delegate$lambda$1((SelectRoleActivity) obj);
            case 17:
                return UserEditorActivity.binding_delegate$lambda$3((UserEditorActivity) obj);
            case 18:
                return UserManagerActivity.mBinding_delegate$lambda$1((UserManagerActivity) obj);
            case 19:
                // Cases 19, 27 and the default take view models as targets rather than screens.
                return WholesaleClassifyViewModel.classifyState_delegate$lambda$0((WholesaleClassifyViewModel) obj);
            case 20:
                return WholesaleGoodsImportActivity.initListener$lambda$1((WholesaleGoodsImportActivity) obj);
            case 21:
                return WholesaleSortAty.mBinding_delegate$lambda$1((WholesaleSortAty) obj);
            case 22:
                return WmsContainerCodePrintActivity.binding_delegate$lambda$2((WmsContainerCodePrintActivity) obj);
            case 23:
                return WMSSettingActivity.mBinding_delegate$lambda$2((WMSSettingActivity) obj);
            case 24:
                return StoreListActivity.binding_delegate$lambda$1((StoreListActivity) obj);
            case 25:
                // Cases 25, 26 and 28 call top-level functions in ScreenKt classes, passing the
                // activity as their only argument.
                return ShelvesInventoryBatchScreenKt.BatchSubmitButton$lambda$9((ShelvesInventoryBatchAty) obj);
            case 26:
                return ShelvesOnListScreenKt.ShelvesOnListSearchBar$lambda$1((ShelvesOnListAty) obj);
            case 27:
                return ShelvesOnListViewModel.pageDataSource_delegate$lambda$0((ShelvesOnListViewModel) obj);
            case 28:
                return BOrderSelectedScreenKt.TableHeader$lambda$3((BOrderSelectedAty) obj);
            default:
                return BOrderSelectedViewModel.pageDataSource_delegate$lambda$0((BOrderSelectedViewModel) obj);
        }
    }
}
