/*
 * Hilt module holders for VipQueryViewModel: an abstract binding from VipQueryViewModel to
 * ViewModel, and a key module whose provide always returns true.
 */
package com.garsavel.merchantassistant.ui.mvvm.vip;

import androidx.lifecycle.ViewModel;

public final class VipQueryViewModel_HiltModules {
    private VipQueryViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * Abstract binding, so the implementation comes from Hilt's generated code rather than a
         * body here.
         */
        public abstract ViewModel binds(VipQueryViewModel viewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
