/*
 * Exposes KeyModule.provide() through one shared Provider instance; get() boxes that method's
 * boolean, which is always true, into a Boolean.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall;

import javax.inject.Provider;

public final class MallPromotionListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    /**
     * INSTANCE is created the first time create() reaches this holder and is reused for every
     * later call.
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
        return provide();
    }
}
