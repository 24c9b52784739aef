/*
 * Holds two nested modules for ShelvesOutGoodsViewModel: BindsModule exposes it as a ViewModel
 * through an abstract binds method, and KeyModule.provide always returns true.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods;

import androidx.lifecycle.ViewModel;

public final class ShelvesOutGoodsViewModel_HiltModules {
    private ShelvesOutGoodsViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(ShelvesOutGoodsViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
