/*
 * Routes clicks from many unrelated views through one View.OnClickListener class. The constructor
 * records a branch index, a target and an argument, and onClick hands all three plus the clicked
 * view to the static handler that the index selects. Nothing is checked at construction: target
 * and argument are cast inside onClick, so an index paired with objects of the wrong types throws
 * ClassCastException only when the view is clicked. Branches 0 to 12 are explicit, and every other
 * index uses the final branch.
 */
package com.garsavel.merchantassistant.base.orderdetail;

import android.view.View;
import android.widget.CheckBox;

import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.base.orderlist.SingleSelectCheckBoxGroup;
import com.garsavel.merchantassistant.base.provider.ItemClickHeaderView;
import com.garsavel.merchantassistant.base.provider.ItemSingleSelectHeaderView;
import com.garsavel.merchantassistant.base.provider.ItemTitleHeaderView;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.DispatchingSupplierWithFlag;
import com.garsavel.merchantassistant.ui.mvvm.setting.category.SettingCategoryFragment;
import com.garsavel.merchantassistant.ui.mvvm.setting.common.UnsavedChangesHandler;
import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.WholesaleGoodsDetailActivity;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail.ShelvesInventoryDetailAty;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail.ShelvesInventoryDetailAty$customController$1;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.detail.ShelvesQuickInventoryDetailAty;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.detail.ShelvesQuickInventoryDetailAty$customController$1;
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail.WmsProcurementStorageDetailAty;
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail.WmsProcurementStorageDetailAty$customController$1;
import com.garsavel.merchantassistant.ui.viewprovider.SaveView;
import com.garsavel.merchantassistant.util.convert.ConvertHelper;

public final class OrderDetailClickDispatcher implements View.OnClickListener {

    /**
     * Fixed for the life of the listener; it alone decides which handler runs and which types
     * target and argument must have.
     */
    public final int dispatchIndex;
    public final Object target;
    /**
     * Passed to the handler ahead of the clicked view; depending on the branch it must be a
     * listener, a View, a CheckBox, a String or a DetailBean.
     */
    public final Object argument;

    public OrderDetailClickDispatcher(int idx, Object t, Object arg) {
        this.dispatchIndex = idx;
        this.target = t;
        this.argument = arg;
    }

    @Override
    public void onClick(View v) {
        switch (dispatchIndex) {
            case 0:
                BaseOrderDetailAty.onBackButtonClick((BaseOrderDetailAty) target, (BaseOrderDetailAty.OnBackClickListener) argument, v);
                break;
            case 1:
                // Branches 1 to 5 pair a screen, group or header-view Builder as target with the
                // View, CheckBox or header view it works on.
                BaseOrderListAty.onTitleAddClick((BaseOrderListAty) target, (View) argument, v);
                break;
            case 2:
                SingleSelectCheckBoxGroup.handleOptionClick((SingleSelectCheckBoxGroup) target, (CheckBox) argument, v);
                break;
            case 3:
                ItemClickHeaderView.handleInitClick((ItemClickHeaderView.Companion.Builder) target, (ItemClickHeaderView) argument, v);
                break;
            case 4:
                ItemSingleSelectHeaderView.handleContentClick((ItemSingleSelectHeaderView.Companion.Builder) target, (ItemSingleSelectHeaderView) argument, v);
                break;
            case 5:
                ItemTitleHeaderView.dispatchClick((ItemTitleHeaderView.Companion.Builder) target, (ItemTitleHeaderView) argument, v);
                break;
            case 6:
                // Here the target is typed by the UnsavedChangesHandler interface rather than by
                // the fragment class whose static method is called.
                SettingCategoryFragment.onSaveClick((UnsavedChangesHandler) target, (DispatchingSupplierWithFlag) argument, v);
                break;
            case 7:
                WholesaleGoodsDetailActivity.updateImgOnClick((WholesaleGoodsDetailActivity) target, (String) argument, v);
                break;
            case 8:
                // Branches 8, 9 and 10 share one shape: a detail activity plus a DetailBean handed
                // to that screen's customController$1 helper.
                ShelvesInventoryDetailAty$customController$1.applyErrorIconClick((ShelvesInventoryDetailAty) target, (DetailBean) argument, v);
                break;
            case 9:
                ShelvesQuickInventoryDetailAty$customController$1.showErrorMsgClick((ShelvesQuickInventoryDetailAty) target, (DetailBean) argument, v);
                break;
            case 10:
                WmsProcurementStorageDetailAty$customController$1.showErrorMsgDialog((WmsProcurementStorageDetailAty) target, (DetailBean) argument, v);
                break;
            case 11:
                // The wrapped View.OnClickListener is only passed along to
                // SaveView.handleSaveClick, not invoked here.
                SaveView.handleSaveClick((SaveView) target, (View.OnClickListener) argument, v);
                break;
            case 12:
                ConvertHelper.onErrorMsgClick((ConvertHelper) target, (DetailBean) argument, v);
                break;
            default:
                // Reached for 13 and any other unlisted index, including negatives, with target
                // and argument cast to the bannerview types.
                com.zhpan.bannerview.c.a((com.zhpan.bannerview.c) target, (com.zhpan.bannerview.d_2) argument, v);
                break;
        }
    }
}
