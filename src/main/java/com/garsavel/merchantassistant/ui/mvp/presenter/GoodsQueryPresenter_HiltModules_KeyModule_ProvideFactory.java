/*
 * Exposes KeyModule's boolean for GoodsQueryPresenter through a javax.inject.Provider. The
 * instance get method and the static provide method both delegate to KeyModule.provide, so every
 * call yields true.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import javax.inject.Provider;

public final class GoodsQueryPresenter_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static GoodsQueryPresenter_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return GoodsQueryPresenter_HiltModules.KeyModule.provide();
    }

    /**
     * Holder idiom: INSTANCE is built once, when InstanceHolder is first touched, so every create
     * call returns that same factory.
     */
    public static final class InstanceHolder {
        static final GoodsQueryPresenter_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoodsQueryPresenter_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
