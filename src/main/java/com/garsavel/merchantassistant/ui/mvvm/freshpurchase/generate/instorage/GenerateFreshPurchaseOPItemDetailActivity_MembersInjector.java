package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage;

import injection.MembersInjector;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.GenerateFreshPurchaseModel;

import providers.Provider2;

/**
 * Sets the activity's generateFreshPurchaseModel field. Each injectMembers call asks the provider
 * again, so the instance depends on the provider's scoping.
 */
public final class GenerateFreshPurchaseOPItemDetailActivity_MembersInjector implements MembersInjector {
    private final Provider2 generateFreshPurchaseModelProvider;

    private GenerateFreshPurchaseOPItemDetailActivity_MembersInjector(Provider2 provider2) {
        this.generateFreshPurchaseModelProvider = provider2;
    }

    public static MembersInjector create(Provider2 provider2) {
        return new GenerateFreshPurchaseOPItemDetailActivity_MembersInjector(provider2);
    }

    public static void injectGenerateFreshPurchaseModel(GenerateFreshPurchaseOPItemDetailActivity generateFreshPurchaseOPItemDetailActivity, GenerateFreshPurchaseModel generateFreshPurchaseModel) {
        generateFreshPurchaseOPItemDetailActivity.generateFreshPurchaseModel = generateFreshPurchaseModel;
    }

    @Override // injection.MembersInjector
    public void injectMembers(Object obj) {
        // Bridge from the untyped interface method. Passing any other type throws
        // ClassCastException.
        injectMembers((GenerateFreshPurchaseOPItemDetailActivity) obj);
    }

    public void injectMembers(GenerateFreshPurchaseOPItemDetailActivity generateFreshPurchaseOPItemDetailActivity) {
        injectGenerateFreshPurchaseModel(generateFreshPurchaseOPItemDetailActivity, (GenerateFreshPurchaseModel) this.generateFreshPurchaseModelProvider.get());
    }
}
