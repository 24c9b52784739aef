/*
 * Builds BranchSettingPresenter instances from two injected providers, one for BranchSettingModel
 * and one for LoginModel. create stores them, and get passes one value from each to newInstance.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.BranchSettingModel;
import com.garsavel.merchantassistant.ui.mvp.model.LoginModel;

public final class BranchSettingPresenter_Factory implements javax.inject.Provider  {
    private final javax.inject.Provider modelProvider;
    private final javax.inject.Provider loginModelProvider;

    private BranchSettingPresenter_Factory(
            javax.inject.Provider modelProvider,
            javax.inject.Provider loginModelProvider) {
        this.modelProvider = modelProvider;
        this.loginModelProvider = loginModelProvider;
    }

    public static BranchSettingPresenter_Factory create(
            javax.inject.Provider modelProvider, javax.inject.Provider loginModelProvider) {
        return new BranchSettingPresenter_Factory(
                modelProvider, loginModelProvider);
    }

    public static BranchSettingPresenter newInstance(BranchSettingModel model, LoginModel loginModel) {
        return new BranchSettingPresenter(model, loginModel);
    }

    @Override
    public BranchSettingPresenter get() {
        // The branch-setting model comes first and the login model second, matching the presenter
        // constructor. A provider of the wrong type throws ClassCastException here.
        return newInstance((BranchSettingModel) modelProvider.get(), (LoginModel) loginModelProvider.get());
    }
}
