/*
 * Acts as a no-argument Kotlin function that returns one of two activity-owned values: selector 0
 * gives the inflated binding, and any other value gives the company-picture select helper.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.sys;

// Supplies a lazily created value of the activity, chosen by selector.
public final class ActivityValueSupplier implements kotlin.jvm.functions.Function0 {
    /**
     * Set once in the constructor, so a given instance always produces the same kind of value on
     * every invoke.
     */
    public final int selector;
    public final NewSysSettingActivity activity;

    public ActivityValueSupplier(NewSysSettingActivity newSysSettingActivity, int i) {
        this.selector = i;
        this.activity = newSysSettingActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return NewSysSettingActivity.inflateBinding(this.activity);
            default:
                return NewSysSettingActivity.buildCompanyPicSelectHelper(this.activity);
        }
    }
}
