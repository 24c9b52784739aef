/*
 * Groups two nested Hilt modules for TransferRequestDetailViewModel. BindsModule declares the view
 * model as a ViewModel binding, and KeyModule's provide always returns true. Private constructors
 * stop instantiation of the outer class and of both modules.
 */
package com.garsavel.merchantassistant.ui.mvvm.transferRequest.detail;

import androidx.lifecycle.ViewModel;

public final class TransferRequestDetailViewModel_HiltModules {

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(TransferRequestDetailViewModel transferRequestDetailViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }

    private TransferRequestDetailViewModel_HiltModules() {
    }
}
