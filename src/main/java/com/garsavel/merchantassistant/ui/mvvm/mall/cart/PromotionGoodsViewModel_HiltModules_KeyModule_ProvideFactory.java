/*
 * Wraps KeyModule.provide() in one shared Provider; get() boxes its boolean result, which is
 * always true, into a Boolean.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.cart;

import javax.inject.Provider;

public final class PromotionGoodsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    /**
     * INSTANCE is created on the first create() call and shared by every call after it.
     */
    public static final class InstanceHolder {
        static final PromotionGoodsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PromotionGoodsViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static PromotionGoodsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return PromotionGoodsViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return provide();
    }
}
