/*
 * Groups the two Hilt modules for WmsContainerCodePrintViewModel. BindsModule binds the view model
 * as a ViewModel, and KeyModule's provide() always returns true.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.containerCodePrint;

import androidx.lifecycle.ViewModel;

public final class WmsContainerCodePrintViewModel_HiltModules {

    public static abstract class BindsModule {
        public abstract ViewModel binds(WmsContainerCodePrintViewModel viewModel);

        /**
         * The private constructors here keep the module holders from being instantiated.
         */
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

    private WmsContainerCodePrintViewModel_HiltModules() {
    }
}
