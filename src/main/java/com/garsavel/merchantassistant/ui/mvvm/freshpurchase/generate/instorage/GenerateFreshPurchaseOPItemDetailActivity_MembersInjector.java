/*
 * Fills the generateFreshPurchaseModel field of GenerateFreshPurchaseOPItemDetailActivity as a
 * Dagger MembersInjector. create wraps a provider. injectMembers asks that provider for a model
 * and hands it to the static setter, which writes the field directly with no null check.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage;

import dagger.MembersInjector;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.GenerateFreshPurchaseModel;

import javax.inject.Provider;

public final class GenerateFreshPurchaseOPItemDetailActivity_MembersInjector implements MembersInjector {
    private final Provider generateFreshPurchaseModelProvider;

    private GenerateFreshPurchaseOPItemDetailActivity_MembersInjector(Provider provider2) {
        this.generateFreshPurchaseModelProvider = provider2;
    }

    public static MembersInjector create(Provider provider2) {
        return new GenerateFreshPurchaseOPItemDetailActivity_MembersInjector(provider2);
    }

    public static void injectGenerateFreshPurchaseModel(GenerateFreshPurchaseOPItemDetailActivity generateFreshPurchaseOPItemDetailActivity, GenerateFreshPurchaseModel generateFreshPurchaseModel) {
        generateFreshPurchaseOPItemDetailActivity.generateFreshPurchaseModel = generateFreshPurchaseModel;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(Object obj) {
        injectMembers((GenerateFreshPurchaseOPItemDetailActivity) obj);
    }

    public void injectMembers(GenerateFreshPurchaseOPItemDetailActivity generateFreshPurchaseOPItemDetailActivity) {
        // Asks the provider again on each injection. Two activities share a model only if the
        // provider returns the same one.
        injectGenerateFreshPurchaseModel(generateFreshPurchaseOPItemDetailActivity, (GenerateFreshPurchaseModel) this.generateFreshPurchaseModelProvider.get());
    }
}
