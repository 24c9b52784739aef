/*
 * Holds the Hilt module shapes for DeliveryInViewModel: KeyModule marks the view model as present
 * by returning true, and BindsModule binds it to the ViewModel type.
 */
package com.garsavel.merchantassistant.ui.mvvm.deliveryIn;

import androidx.lifecycle.ViewModel;

public final class DeliveryInViewModel_HiltModules {
    private DeliveryInViewModel_HiltModules() {
    }

    public static final class KeyModule {
        public static boolean provide() {
            return true;
        }

        private KeyModule() {
        }
    }

    public static abstract class BindsModule {
        public abstract ViewModel binds(DeliveryInViewModel deliveryInViewModel);

        private BindsModule() {
        }
    }
}
