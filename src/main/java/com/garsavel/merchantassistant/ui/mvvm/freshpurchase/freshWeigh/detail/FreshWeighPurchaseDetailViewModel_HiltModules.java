package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail;

import androidx.lifecycle.i1_2;

public final class FreshWeighPurchaseDetailViewModel_HiltModules {
    private FreshWeighPurchaseDetailViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * Abstract binding with no body; only its signature is used.
         */
        public abstract i1_2 binds(FreshWeighPurchaseDetailViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Always true; ProvideFactory returns this same value.
         */
        public static boolean provide() {
            return true;
        }
    }
}
