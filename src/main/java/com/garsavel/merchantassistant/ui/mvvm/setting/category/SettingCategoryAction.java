/*
 * Defers building a settings detail fragment. On invoke, the captured SettingCategory is passed to
 * one of two factories on SettingCategoryFragment, and that factory's result is returned.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.category;

import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingCategory;

import kotlin.jvm.functions.Function0;

public final class SettingCategoryAction implements Function0 {
    public final int type;
    public final SettingCategory category;

    public SettingCategoryAction(SettingCategory settingCategory, int i) {
        this.type = i;
        this.category = settingCategory;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Code 0 uses the detail factory; any other code uses the system factory.
        switch (this.type) {
            case 0:
                return SettingCategoryFragment.createSettingDetailFragment(this.category);
            default:
                return SettingCategoryFragment.createSystemSettingFragment(this.category);
        }
    }
}
