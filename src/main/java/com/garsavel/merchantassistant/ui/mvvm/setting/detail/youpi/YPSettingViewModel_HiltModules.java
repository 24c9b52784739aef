/*
 * Holds two nested modules for YPSettingViewModel. KeyModule supplies a constant true flag, and
 * BindsModule exposes the view model as a ViewModel. Private constructors keep every class here
 * from being instantiated.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi;

import androidx.lifecycle.ViewModel;

public final class YPSettingViewModel_HiltModules {

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            // Returns true on every call; nothing here depends on input.
            return true;
        }
    }

    public abstract static class BindsModule {
        public abstract ViewModel binds(YPSettingViewModel yPSettingViewModel);

        private BindsModule() {
        }
    }

    private YPSettingViewModel_HiltModules() {
    }
}
