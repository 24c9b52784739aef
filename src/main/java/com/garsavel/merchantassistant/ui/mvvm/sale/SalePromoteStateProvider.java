/*
 * Stateless Function0 covering many unrelated zero-argument actions across the sale,
 * search-exception and settings screens. Its only state is the mode, which selects one static
 * call. Because it captures no values, a given mode behaves the same for every instance.
 */
package com.garsavel.merchantassistant.ui.mvvm.sale;

import com.garsavel.merchantassistant.ui.mvvm.searchException.SearchExceptionScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.setting.category.SettingCategoriesScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.setting.category.SettingCategoryFragment;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.SettingDetailScreenKt;

public final class SalePromoteStateProvider implements kotlin.jvm.functions.Function0 {
    public final int mode;

    public SalePromoteStateProvider(int mode) {
        this.mode = mode;
    }

    /**
     * Modes 0 to 6 call SalePromoteScreenKt methods, and 7 to 13 query SalePromoteViewModel. Modes
     * 14 and 15 go to the search-exception screen, 16 and 17 to the setting-categories screen, 18
     * to 20 to SettingCategoryFragment, and 21 onward to SettingDetailScreenKt.
     */
    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return SalePromoteScreenKt.ignoreCustomPopupFourth();
            case 1:
                return SalePromoteScreenKt.ignoreCustomPopupThird();
            case 2:
                return SalePromoteScreenKt.ignoreBottomViewStart();
            case 3:
                return SalePromoteScreenKt.ignoreBottomViewSecond();
            case 4:
                return SalePromoteScreenKt.ignoreVipViewStart();
            case 5:
                return SalePromoteScreenKt.ignoreVipViewSecond();
            case 6:
                return SalePromoteScreenKt.ignoreContentFourth();
            case 7:
                // Boolean results are boxed with Boolean.valueOf because invoke must return an
                // Object; this applies to modes 7, 9, 12 and 13.
                return Boolean.valueOf(SalePromoteViewModel.isSpecialDiscountDiscount());
            case 8:
                // Modes 8, 10 and 11 return their method's result without boxing.
                return SalePromoteViewModel.queryPosCashier();
            case 9:
                return Boolean.valueOf(SalePromoteViewModel.checkWholeDiscountPermission());
            case 10:
                return SalePromoteViewModel.loadShoppe();
            case 11:
                return SalePromoteViewModel.createShoppeModel();
            case 12:
                return Boolean.valueOf(SalePromoteViewModel.checkGiveAwayPermission());
            case 13:
                return Boolean.valueOf(SalePromoteViewModel.isRetailForbidDiscountDiscount());
            case 14:
                return SearchExceptionScreenKt.onBackClick();
            case 15:
                return SearchExceptionScreenKt.createMockSearchExceptionList();
            case 16:
                return SettingCategoriesScreenKt.noOpScreenAction();
            case 17:
                return SettingCategoriesScreenKt.emptyPageAction();
            case 18:
                // Modes 18 to 20 return whatever SettingCategoryFragment's static factory methods
                // produce on each call.
                return SettingCategoryFragment.createYouPiFragment();
            case 19:
                return SettingCategoryFragment.createYouCaiSettingFragment();
            case 20:
                return SettingCategoryFragment.createLocalSettingFragment();
            case 21:
                return SettingDetailScreenKt.emptySettingDetailScreenAction();
            case 22:
                return SettingDetailScreenKt.emptyToggleSettingLandAction();
            case 23:
                return SettingDetailScreenKt.emptyTextSettingLandAction();
            case 24:
                return SettingDetailScreenKt.emptyMulSelectDialogAction();
            case 25:
                return SettingDetailScreenKt.emptySingleSelectDialogAction();
            case 26:
                return SettingDetailScreenKt.emptyToggleSettingAction();
            case 27:
                return SettingDetailScreenKt.emptySettingDetailPageAction();
            case 28:
                return SettingDetailScreenKt.emptyTextSettingAction();
            default:
                // Mode 29 and any value outside 0–28 fall through to
                // emptySettingDetailPageLandAction.
                return SettingDetailScreenKt.emptySettingDetailPageLandAction();
        }
    }
}
