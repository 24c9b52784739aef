/*
 * Holds two nested modules for ShelvesOutListViewModel: BindsModule exposes it as a ViewModel
 * through an abstract binds method, and KeyModule.provide always returns true.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list;

import androidx.lifecycle.ViewModel;

public final class ShelvesOutListViewModel_HiltModules {
    private ShelvesOutListViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(ShelvesOutListViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
