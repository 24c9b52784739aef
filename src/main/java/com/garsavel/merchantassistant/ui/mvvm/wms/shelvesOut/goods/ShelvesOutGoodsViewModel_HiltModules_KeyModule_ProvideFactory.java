/*
 * Provider that returns KeyModule.provide() boxed as a Boolean; since that method returns true,
 * get() yields Boolean.TRUE. create() hands out one shared instance from the lazily loaded
 * InstanceHolder, and provide() can be called statically without any instance.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods;

import javax.inject.Provider;

public final class ShelvesOutGoodsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public Boolean get() {
        return provide();
    }

    public static ShelvesOutGoodsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return ShelvesOutGoodsViewModel_HiltModules.KeyModule.provide();
    }

    public static final class InstanceHolder {
        static final ShelvesOutGoodsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShelvesOutGoodsViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
