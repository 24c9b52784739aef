/*
 * Groups two nested module classes for ReceiptViewModel. The outer class and both nested ones have
 * private constructors, so none of them is instantiated.
 */
package com.garsavel.merchantassistant.ui.mvvm.receiptTemplate;

import androidx.lifecycle.ViewModel;

public final class ReceiptViewModel_HiltModules {
    private ReceiptViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Always returns true; the KeyModule provide factory forwards this value.
         */
        public static boolean provide() {
            return true;
        }
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(
                ReceiptViewModel vm);
    }
}
