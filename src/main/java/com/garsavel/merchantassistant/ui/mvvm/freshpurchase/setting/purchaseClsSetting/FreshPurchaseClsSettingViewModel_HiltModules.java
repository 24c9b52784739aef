/*
 * Holds two injection modules for the view model. BindsModule maps the concrete view model to
 * ViewModel, and KeyModule.provide returns a constant that the key provider factory hands out.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting;

import androidx.lifecycle.ViewModel;

public final class FreshPurchaseClsSettingViewModel_HiltModules {

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(FreshPurchaseClsSettingViewModel freshPurchaseClsSettingViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Returns true on every call, with no inputs.
         */
        public static boolean provide() {
            return true;
        }
    }

    private FreshPurchaseClsSettingViewModel_HiltModules() {
    }
}
