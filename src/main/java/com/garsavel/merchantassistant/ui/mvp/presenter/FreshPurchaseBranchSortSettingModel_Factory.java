/*
 * Creates FreshPurchaseBranchSortSettingModel in two steps: newInstance() calls the no-argument
 * constructor, and then get() sets the api field through the members injector. newInstance() alone
 * returns a model whose api is still unset, so a caller that uses it directly must inject api
 * itself.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.net.Api;
import javax.inject.Provider;

public final class FreshPurchaseBranchSortSettingModel_Factory implements Provider<FreshPurchaseBranchSortSettingModel> {
    private final Provider<Api> apiProvider;

    private FreshPurchaseBranchSortSettingModel_Factory(Provider<Api> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public FreshPurchaseBranchSortSettingModel get() {
        FreshPurchaseBranchSortSettingModel instance = newInstance();
        FreshPurchaseBranchSortSettingModel_MembersInjector.injectApi(instance, apiProvider.get());
        return instance;
    }

    public static FreshPurchaseBranchSortSettingModel_Factory create(Provider<Api> apiProvider) {
        return new FreshPurchaseBranchSortSettingModel_Factory(apiProvider);
    }

    public static FreshPurchaseBranchSortSettingModel newInstance() {
        return new FreshPurchaseBranchSortSettingModel();
    }
}
