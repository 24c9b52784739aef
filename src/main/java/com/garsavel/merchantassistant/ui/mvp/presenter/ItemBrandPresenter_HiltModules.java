/*
 * Groups two holders for ItemBrandPresenter that cannot be instantiated: BindsModule declares the
 * presenter as a ViewModel binding, and KeyModule supplies a flag that is always true.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import androidx.lifecycle.ViewModel;

public final class ItemBrandPresenter_HiltModules {
    private ItemBrandPresenter_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(ItemBrandPresenter itemBrandPresenter);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
