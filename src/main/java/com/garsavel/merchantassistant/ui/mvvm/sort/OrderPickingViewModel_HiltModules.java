/*
 * Hilt module pair for OrderPickingViewModel: KeyModule.provide always returns true, and
 * BindsModule declares the binding of the class as a ViewModel.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

import androidx.lifecycle.ViewModel;

public final class OrderPickingViewModel_HiltModules {

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }

    public static abstract class BindsModule {
        public abstract ViewModel binds(OrderPickingViewModel vm);

        private BindsModule() {
        }
    }

    private OrderPickingViewModel_HiltModules() {
    }
}
