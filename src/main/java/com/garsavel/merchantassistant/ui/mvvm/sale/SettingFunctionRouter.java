/*
 * Adapts a single one-argument function type to thirty different callbacks spread over several
 * classes, picking the target by the integer fixed at construction. A caller builds one instance
 * per use with the wanted kind and passes it wherever a Function1 is expected. invoke then casts
 * the argument to the parameter type of that target and returns whatever the target returns. The
 * only state is kind, so an instance can be reused for any number of calls.
 */
package com.garsavel.merchantassistant.ui.mvvm.sale;

import com.garsavel.merchantassistant.ui.mvvm.selector.SelectVipTypeActivity;
import com.garsavel.merchantassistant.ui.mvvm.setting.category.SettingCategoriesScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.component.MulCheckSettingKt;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.component.SingleCheckSettingKt;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.component.SingleCheckSettingWidthKt;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.component.TextInputSettingKt;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.component.ToggleSettingKt;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.youcai.YCSettingActivity;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.youcai.YCSettingFragment;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi.YPSettingActivity;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi.YPSettingFragment;
import com.garsavel.merchantassistant.ui.mvvm.setting.model.RemoteSettingsDataSource;
import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingCategory;
import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingItem;
import com.garsavel.merchantassistant.ui.mvvm.setting.model.YsSettingRepository;

import java.util.List;

/**
 * Because invoke reads nothing but kind, two instances built with the same kind behave
 * identically.
 */
public final class SettingFunctionRouter implements kotlin.jvm.functions.Function1 {
    /**
     * Values 0 to 28 pick an explicit case; any other value, negative ones included, goes to the
     * default branch.
     */
    public final int kind;

    public SettingFunctionRouter(int kind) {
        this.kind = kind;
    }

    /**
     * The argument must match the cast of the chosen case, or a ClassCastException is thrown
     * before the target runs: kind 6 called with "abc" returns optionKey("abc"), while kind 17
     * called with "abc" fails at the Boolean cast. A null argument passes every cast here, so how
     * null is handled depends on the target.
     */
    @Override
    public final Object invoke(Object object) {
        // Each kind forwards the argument to one specific callback
        switch (kind) {
            // Kind 0 takes a String and kind 1 takes a Throwable.
            case 0:
                return SalePromoteViewModel$checkStockQuantity$2.asCharSequence((String) object);
            case 1:
                return SelectVipTypeActivity.onLoadError((Throwable) object);
            case 2:
                // Kinds 2 to 4 all take a SettingCategory.
                return SettingCategoriesScreenKt.ignoreCategoryClick((SettingCategory) object);
            case 3:
                return SettingCategoriesScreenKt.ignoreCategoryPageItem((SettingCategory) object);
            case 4:
                return SettingCategoriesScreenKt.ignoreLandCategoryItem((SettingCategory) object);
            case 5:
                // Kinds 5 and 7 cast to a raw List, which checks nothing about the elements, so a
                // list of the wrong element type only fails inside the target.
                return MulCheckSettingKt.onMulCheckSettingLandListChanged((List) object);
            case 6:
                return MulCheckSettingKt.optionKey((String) object);
            case 7:
                return MulCheckSettingKt.onMulCheckSettingListChanged((List) object);
            case 8:
                // Kinds 8 to 16 all take a String.
                return SingleCheckSettingKt.showFirstPreviewToast((String) object);
            case 9:
                return SingleCheckSettingKt.showSecondPreviewToast((String) object);
            case 10:
                return SingleCheckSettingKt.showThirdPreviewToast((String) object);
            case 11:
                return SingleCheckSettingWidthKt.showPreviewToastFirst((String) object);
            case 12:
                return SingleCheckSettingWidthKt.showPreviewToastSecond((String) object);
            case 13:
                return SingleCheckSettingWidthKt.previewSilentCallback((String) object);
            case 14:
                return SingleCheckSettingWidthKt.optionsGridKey((String) object);
            case 15:
                return TextInputSettingKt.TextInputSettingIgnoreTitle((String) object);
            case 16:
                return TextInputSettingKt.TextInputSettingLandIgnoreTitle((String) object);
            case 17:
                // Kinds 17 and 18 cast to Boolean, so only a Boolean or null gets through.
                return ToggleSettingKt.noOpToggleChange((Boolean) object);
            case 18:
                return ToggleSettingKt.noOpToggleChangeLand((Boolean) object);
            case 19:
                // Kinds 19 to 24 all receive a Throwable, as does the default branch.
                return YCSettingActivity.handleSaveError((Throwable) object);
            case 20:
                return YCSettingFragment.handleSaveError((Throwable) object);
            case 21:
                return YPSettingActivity.logYsSettingError((Throwable) object);
            case 22:
                return YPSettingActivity.logSaveMpMinMoneyError((Throwable) object);
            case 23:
                return YPSettingFragment.handleUpdateYsError((Throwable) object);
            case 24:
                return YPSettingFragment.handleSaveMpMinMoneyError((Throwable) object);
            case 25:
                // Kinds 25 to 28 each take a SettingItem.
                return RemoteSettingsDataSource.getItemId((SettingItem) object);
            case 26:
                return RemoteSettingsDataSource.getItemValueText((SettingItem) object);
            case 27:
                return RemoteSettingsDataSource.getOldValueMemoText((SettingItem) object);
            case 28:
                return RemoteSettingsDataSource.getNewValueMemoText((SettingItem) object);
            // Catches every kind outside 0 to 28, so an unplanned value such as 29 or -1 ends up
            // here and then needs a Throwable argument.
            default:
                return YsSettingRepository.handleSettingsError((Throwable) object);
        }
    }
}
