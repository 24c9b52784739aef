/*
 * Two nested modules for OCRBillDetailViewModel that cannot be instantiated. BindsModule declares
 * an abstract binds from OCRBillDetailViewModel to ViewModel. KeyModule.provide returns true
 * unconditionally, and KeyModule_ProvideFactory hands that value out.
 */
package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail;

import androidx.lifecycle.ViewModel;

public final class OCRBillDetailViewModel_HiltModules {
    private OCRBillDetailViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(
                OCRBillDetailViewModel viewmodel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {

            return true;
        }
    }
}
