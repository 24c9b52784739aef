/*
 * Supplies one of three objects for CompanySettingAty through Kotlin's no-argument function type,
 * with the action code choosing which factory runs on each invoke.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public final class CompanySettingSupplier implements kotlin.jvm.functions.Function0 {
    public final CompanySettingAty activity;
    public final int action;

    public CompanySettingSupplier(CompanySettingAty companySettingAty, int i) {
        this.action = i;
        this.activity = companySettingAty;
    }

    @Override
    public final Object invoke() {
        // Code 0 builds the view model and 1 the binding; any other code builds the picture-select
        // helper.
        switch (this.action) {
            case 0:
                return CompanySettingAty.createViewModel(this.activity);
            case 1:
                return CompanySettingAty.createBinding(this.activity);
            default:
                return CompanySettingAty.createPicSelectHelper(this.activity);
        }
    }
}
