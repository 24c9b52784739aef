/*
 * Groups a BindsModule that maps ShopCartViewModel to ViewModel and a KeyModule whose provide
 * always returns true.
 */
package com.garsavel.merchantassistant.ui.mvvm.shopCart;

import androidx.lifecycle.ViewModel;

public final class ShopCartViewModel_HiltModules {

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(ShopCartViewModel shopCartViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }

    /**
     * Private, so the outer class cannot be instantiated.
     */
    private ShopCartViewModel_HiltModules() {
    }
}
