package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import androidx.lifecycle.ViewModel;

public final class InventoryBatchSelectPresenter_HiltModules {
    private InventoryBatchSelectPresenter_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * Declares the presenter as an ViewModel binding; it has no body and is never called here.
         */
        public abstract ViewModel binds(
                InventoryBatchSelectPresenter vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Always true; the key alone matters, not this value.
         */
        public static boolean provide() {
            return true;
        }
    }
}
