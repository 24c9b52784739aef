/*
 * Shared singleton provider whose get() boxes the key module's provide() result, which is always
 * true, into a Boolean.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.detail;

import javax.inject.Provider;

public final class MallPromotionListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    /**
     * The holder is initialized lazily, so the single instance is created on the first create()
     * call and is thread-safe through class loading.
     */
    public static final class InstanceHolder {
        static final MallPromotionListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MallPromotionListViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static MallPromotionListViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return MallPromotionListViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }
}
