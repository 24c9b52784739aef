/*
 * Provider whose get() boxes KeyModule.provide() into a Boolean, which is always Boolean.TRUE
 * because provide returns true. create() returns one shared instance from the lazily loaded
 * InstanceHolder, while the static provide() needs no instance.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list;

import javax.inject.Provider;

public final class ShelvesOutListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public Boolean get() {
        return provide();
    }

    public static ShelvesOutListViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return ShelvesOutListViewModel_HiltModules.KeyModule.provide();
    }

    public static final class InstanceHolder {
        static final ShelvesOutListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShelvesOutListViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
