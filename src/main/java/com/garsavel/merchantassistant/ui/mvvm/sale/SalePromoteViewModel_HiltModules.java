/*
 * Holds two nested module types for SalePromoteViewModel: BindsModule declares an abstract binding
 * of it as a ViewModel, and KeyModule.provide returns the constant true. The outer class and both
 * nested types have private constructors.
 */
package com.garsavel.merchantassistant.ui.mvvm.sale;

import androidx.lifecycle.ViewModel;

public final class SalePromoteViewModel_HiltModules {
    private SalePromoteViewModel_HiltModules() {}

    public abstract static class BindsModule {
        private BindsModule() {}

        public abstract ViewModel binds(SalePromoteViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {}

        public static boolean provide() {
            return true;
        }
    }
}
