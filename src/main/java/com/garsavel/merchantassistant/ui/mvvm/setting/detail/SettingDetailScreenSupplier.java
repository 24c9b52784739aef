/*
 * Lets a single Function0 class stand for thirty different no-argument lambdas drawn from the
 * settings, shelf-sequence, shop-cart, sort, stock-limit and delivery-task screens. The selector
 * fixed at construction decides which static function each invoke calls, and that function's
 * result is returned unchanged. Nothing is stored besides the selector, so instances carry no
 * other state.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail;

import com.garsavel.merchantassistant.ui.mvvm.setting.detail.component.SelectItemSettingKt;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.sys.NewSysSettingActivity;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.sys.NewSysSettingFragment;
import com.garsavel.merchantassistant.ui.mvvm.setting.model.LocalSettingsDataSource;
import com.garsavel.merchantassistant.ui.mvvm.shelfSequence.ShelfSequenceScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.shelfSequence.manager.ShelfSeqAdjustScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.shopCart.ShopCartScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.sort.SortRecheckDetailActivity;
import com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar.move.MoveGoodsByCardBoardAty;
import com.garsavel.merchantassistant.ui.mvvm.stockLimit.StockLimitSearchActivity;
import com.garsavel.merchantassistant.ui.mvvm.stockLimit.StockLimitSearchScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.stockLimit.StockLimitSetActivity;
import com.garsavel.merchantassistant.ui.mvvm.stockLimit.StockLimitSetScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskOnLoadScreenKt;

public final class SettingDetailScreenSupplier implements kotlin.jvm.functions.Function0 {
    /**
     * Values 0 to 28 each map to their own case; every other value, such as 29 or -1, falls to the
     * default.
     */
    public final int selectorIndex;

    public SettingDetailScreenSupplier(int selectorIndex) {
        this.selectorIndex = selectorIndex;
    }

    @Override
    public final Object invoke() {
        // selectorIndex picks which lambda body this instance stands for
        switch (this.selectorIndex) {
            // Selectors 0 to 7 forward to the settings detail screen, its select-item component,
            // and the system-settings activity and fragment.
            case 0:
                return SettingDetailScreenKt.emptySingleSelectAction();
            case 1:
                return SettingDetailScreenKt.emptyCheckOutPaymentAction();
            case 2:
                return SettingDetailScreenKt.emptyMultiSelectAction();
            case 3:
                return SelectItemSettingKt.selectItemSettingNoOp();
            case 4:
                return SelectItemSettingKt.selectItemSettingLandNoOp();
            case 5:
                return SelectItemSettingKt.selectLandItemSettingNoOp();
            case 6:
                return NewSysSettingActivity.doNothing();
            case 7:
                return NewSysSettingFragment.emptyResult();
            // Selectors 8 to 10 return whatever the LocalSettingsDataSource category getters
            // produce.
            case 8:
                return LocalSettingsDataSource.getPrimarySettingCategories();
            case 9:
                return LocalSettingsDataSource.getNormalSettingCategories2();
            case 10:
                return LocalSettingsDataSource.getSecondarySettingCategories();
            // Selectors 11 to 14 forward to the shelf-sequence screens.
            case 11:
                return ShelfSequenceScreenKt.noOpTestToolBarAction0();
            case 12:
                return ShelfSequenceScreenKt.noOpTestToolBarAction();
            case 13:
                return ShelfSequenceScreenKt.noOpTestToolBarAction2();
            case 14:
                return ShelfSeqAdjustScreenKt.emptyAction();
            // Selectors 15 to 17 forward to the shop-cart screen and the sort activities.
            case 15:
                return ShopCartScreenKt.onGridIdle();
            case 16:
                return SortRecheckDetailActivity.doNothing();
            case 17:
                return MoveGoodsByCardBoardAty.getGoodsDetailExtra();
            // Selectors 18 to 28 forward to the stock-limit search and set screens and activities.
            case 18:
                return StockLimitSearchActivity.createGoodsAdapter();
            case 19:
                return StockLimitSearchScreenKt.noopTitleBarLeadingAction();
            case 20:
                return StockLimitSearchScreenKt.noopTitleBarPreviewAction();
            case 21:
                return StockLimitSearchScreenKt.noopTitleBarPreviewTrailing();
            case 22:
                return StockLimitSearchScreenKt.noopTitleBarAction();
            case 23:
                return StockLimitSearchScreenKt.noopSelectIconAction();
            case 24:
                return StockLimitSearchScreenKt.noopSelectIconPreviewAction();
            case 25:
                return StockLimitSetActivity.newBigClsAdapter();
            case 26:
                return StockLimitSetActivity.newGoodsAdapter();
            case 27:
                return StockLimitSetActivity.newSmallClsAdapter();
            case 28:
                return StockLimitSetScreenKt.doNothing();
            // Covers 29 and any value outside 0 to 28.
            default:
                return TodayDeliveryTaskOnLoadScreenKt.noOpPreviewInit();
        }
    }
}
