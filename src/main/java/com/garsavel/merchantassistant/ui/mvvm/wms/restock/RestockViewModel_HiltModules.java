/*
 * Groups the Hilt modules for RestockViewModel. BindsModule binds it as a ViewModel, and
 * KeyModule's provide() always returns true.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.restock;

import androidx.lifecycle.ViewModel;

public final class RestockViewModel_HiltModules {

    public static abstract class BindsModule {
        public abstract ViewModel binds(RestockViewModel restockViewModel);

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

    private RestockViewModel_HiltModules() {
    }
}
