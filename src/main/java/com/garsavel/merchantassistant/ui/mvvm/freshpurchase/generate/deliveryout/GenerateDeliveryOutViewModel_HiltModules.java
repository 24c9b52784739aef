/*
 * Holds the view model's Hilt binding declarations: KeyModule.provide always returns true, and
 * BindsModule declares an abstract binds that exposes the view model as a ViewModel.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout;

import androidx.lifecycle.ViewModel;

public final class GenerateDeliveryOutViewModel_HiltModules {

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(GenerateDeliveryOutViewModel generateDeliveryOutViewModel);
    }

    private GenerateDeliveryOutViewModel_HiltModules() {
    }
}
