/*
 * Groups the Hilt modules for RestockDetailViewModel. BindsModule binds it as a ViewModel, and
 * KeyModule's provide() always returns true.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.restock;

import androidx.lifecycle.ViewModel;

public final class RestockDetailViewModel_HiltModules {

    public static abstract class BindsModule {
        public abstract ViewModel binds(RestockDetailViewModel restockDetailViewModel);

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

    private RestockDetailViewModel_HiltModules() {
    }
}
