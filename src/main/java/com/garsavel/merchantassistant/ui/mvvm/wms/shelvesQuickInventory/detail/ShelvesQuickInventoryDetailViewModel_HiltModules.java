/*
 * Holds the two modules that register ShelvesQuickInventoryDetailViewModel with Hilt. BindsModule
 * binds the view model as a ViewModel, and KeyModule supplies its key entry.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.detail;

import androidx.lifecycle.ViewModel;

public final class ShelvesQuickInventoryDetailViewModel_HiltModules {

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(ShelvesQuickInventoryDetailViewModel shelvesQuickInventoryDetailViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            // Returns a constant true, which the key factory boxes and hands out.
            return true;
        }
    }

    private ShelvesQuickInventoryDetailViewModel_HiltModules() {
    }
}
