/*
 * Exposes KeyModule's constant through a provider. create returns one lazily built shared
 * instance, and get boxes the result of provide, which delegates to KeyModule.provide and so
 * always yields true.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet;

public final class FreshPurchaseRequestBranchSetViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
    @Override
    public Boolean get() {
        return provide();
    }

    public static FreshPurchaseRequestBranchSetViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return FreshPurchaseRequestBranchSetViewModel_HiltModules.KeyModule.provide();
    }

    public static final class InstanceHolder {
        static final FreshPurchaseRequestBranchSetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreshPurchaseRequestBranchSetViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {}
    }
}
