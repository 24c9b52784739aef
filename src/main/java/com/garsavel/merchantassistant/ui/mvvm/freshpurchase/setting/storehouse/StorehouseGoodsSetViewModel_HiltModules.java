/*
 * Hilt module holder for StorehouseGoodsSetViewModel: BindsModule binds the concrete view model as
 * a ViewModel, and KeyModule's provide() returns true.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse;

import androidx.lifecycle.ViewModel;

public final class StorehouseGoodsSetViewModel_HiltModules {
    private StorehouseGoodsSetViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(StorehouseGoodsSetViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
