/*
 * Two nested, non-instantiable modules for OCRRechargeViewModel. BindsModule declares an abstract
 * binds from OCRRechargeViewModel to ViewModel. KeyModule.provide returns true unconditionally,
 * and KeyModule_ProvideFactory hands that value out.
 */
package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge;

import androidx.lifecycle.ViewModel;

public final class OCRRechargeViewModel_HiltModules {
    private OCRRechargeViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(
                OCRRechargeViewModel viewmodel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {

            return true;
        }
    }
}
