package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.BranchSettingModel;
import com.garsavel.merchantassistant.ui.mvp.model.LoginModel;

/**
 * Builds a new BranchSettingPresenter on each get. The constructor takes the branch setting model
 * first and the login model second.
 */
public final class BranchSettingPresenter_Factory implements lg.d_2  {
    private final lg.d_2 modelProvider;
    private final lg.d_2 loginModelProvider;

    private BranchSettingPresenter_Factory(
            lg.d_2 modelProvider,
            lg.d_2 loginModelProvider) {
        this.modelProvider = modelProvider;
        this.loginModelProvider = loginModelProvider;
    }

    public static BranchSettingPresenter_Factory create(
            lg.d_2 modelProvider, lg.d_2 loginModelProvider) {
        return new BranchSettingPresenter_Factory(
                modelProvider, loginModelProvider);
    }

    public static BranchSettingPresenter newInstance(BranchSettingModel model, LoginModel loginModel) {
        return new BranchSettingPresenter(model, loginModel);
    }

    @Override
    public BranchSettingPresenter get() {
        // Provider order matters: modelProvider must yield a BranchSettingModel and
        // loginModelProvider a LoginModel, or the casts throw.
        return newInstance((BranchSettingModel) modelProvider.get(), (LoginModel) loginModelProvider.get());
    }
}
