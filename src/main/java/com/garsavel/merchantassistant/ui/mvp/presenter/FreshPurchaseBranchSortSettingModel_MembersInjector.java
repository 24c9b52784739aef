package com.garsavel.merchantassistant.ui.mvp.presenter;

import injector.MembersInjector;
import com.garsavel.merchantassistant.net.Api;
import provider.Provider2;

/**
 * Fills the api field on an existing model instance.
 */
public final class FreshPurchaseBranchSortSettingModel_MembersInjector implements MembersInjector<FreshPurchaseBranchSortSettingModel> {
    private final Provider2<Api> apiProvider;

    private FreshPurchaseBranchSortSettingModel_MembersInjector(Provider2<Api> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static MembersInjector<FreshPurchaseBranchSortSettingModel> create(Provider2<Api> apiProvider) {
        return new FreshPurchaseBranchSortSettingModel_MembersInjector(apiProvider);
    }

    @Override
    public void injectMembers(FreshPurchaseBranchSortSettingModel instance) {
        // Replaces any earlier api value with a fresh one from the provider.
        injectApi(instance, apiProvider.get());
    }

    /**
     * Static, so the factory can set the field without creating an injector.
     */
    public static void injectApi(FreshPurchaseBranchSortSettingModel instance, Api api) {
        instance.api = api;
    }
}
