/*
 * Groups two holders for DeliverCarDetailViewModel that cannot be instantiated. BindsModule
 * declares binding the view model as a ViewModel, and KeyModule.provide() always returns true.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar.detail;

import androidx.lifecycle.ViewModel;

public final class DeliverCarDetailViewModel_HiltModules {
    private DeliverCarDetailViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        public abstract ViewModel binds(DeliverCarDetailViewModel viewModel);

        private BindsModule() {
        }
    }

    public static final class KeyModule {
        public static boolean provide() {
            return true;
        }

        private KeyModule() {
        }
    }
}
