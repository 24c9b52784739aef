/*
 * Binds a SettingDetailViewModel to one of four SettingDetailScreenKt functions. Each invoke
 * passes the stored model to the function that selectorIndex picks and returns its result; any
 * selector outside 0 to 2 reaches notifyScreenItemChanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail;

public final class SettingDetailViewModelSupplier implements kotlin.jvm.functions.Function0 {
    /**
     * The same model reference is passed on every invoke.
     */
    public final SettingDetailViewModel model;
    public final int selectorIndex;

    public SettingDetailViewModelSupplier(SettingDetailViewModel model, int selectorIndex) {
        this.selectorIndex = selectorIndex;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        // selectorIndex picks which lambda body this instance stands for
        switch (selectorIndex) {
            case 0:
                return SettingDetailScreenKt.saveChangesFromScreen(model);
            case 1:
                return SettingDetailScreenKt.notifyPageItemChanged(model);
            case 2:
                return SettingDetailScreenKt.onSaveChangesClicked(model);
            default:
                return SettingDetailScreenKt.notifyScreenItemChanged(model);
        }
    }
}
