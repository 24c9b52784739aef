/*
 * Fills the freshPurchaseModel field of a SelectFreshCenterActivity. create wraps a provider, and
 * each injectMembers call asks that provider for a model and stores it through the static
 * injectFreshPurchaseModel.
 */
package com.garsavel.merchantassistant.ui.mvvm.selector;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseModel;

public final class SelectFreshCenterActivity_MembersInjector implements dagger.MembersInjector {
    private final javax.inject.Provider freshPurchaseModelProvider;

    private SelectFreshCenterActivity_MembersInjector(javax.inject.Provider freshPurchaseModelProvider) {
        this.freshPurchaseModelProvider = freshPurchaseModelProvider;
    }

    public static dagger.MembersInjector create(javax.inject.Provider freshPurchaseModelProvider) {
        return new SelectFreshCenterActivity_MembersInjector(freshPurchaseModelProvider);
    }

    /**
     * Untyped entry point; an instance that is not a SelectFreshCenterActivity fails the cast with
     * a ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((SelectFreshCenterActivity) instance);
    }

    public void injectMembers(SelectFreshCenterActivity instance) {
        // The provider is asked again on every call, so whether repeated injections share one
        // model depends on the provider.
        injectFreshPurchaseModel(instance, (FreshPurchaseModel) this.freshPurchaseModelProvider.get());
    }

    /**
     * Static so a model can be assigned directly, without going through the provider.
     */
    public static void injectFreshPurchaseModel(SelectFreshCenterActivity instance, FreshPurchaseModel freshPurchaseModel) {
        instance.freshPurchaseModel = freshPurchaseModel;
    }
}
