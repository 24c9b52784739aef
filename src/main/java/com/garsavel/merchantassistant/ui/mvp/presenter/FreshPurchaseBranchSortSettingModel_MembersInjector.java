/*
 * Fills the api field of a FreshPurchaseBranchSortSettingModel that already exists.
 * injectMembers() fetches an Api from the provider on every call. The static injectApi() writes a
 * given Api directly, and the model's factory calls it that way without building an injector.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import dagger.MembersInjector;
import com.garsavel.merchantassistant.net.Api;
import javax.inject.Provider;

public final class FreshPurchaseBranchSortSettingModel_MembersInjector implements MembersInjector<FreshPurchaseBranchSortSettingModel> {
    private final Provider<Api> apiProvider;

    private FreshPurchaseBranchSortSettingModel_MembersInjector(Provider<Api> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static MembersInjector<FreshPurchaseBranchSortSettingModel> create(Provider<Api> apiProvider) {
        return new FreshPurchaseBranchSortSettingModel_MembersInjector(apiProvider);
    }

    @Override
    public void injectMembers(FreshPurchaseBranchSortSettingModel instance) {
        injectApi(instance, apiProvider.get());
    }

    public static void injectApi(FreshPurchaseBranchSortSettingModel instance, Api api) {
        instance.api = api;
    }
}
