/*
 * Groups two Hilt modules for LocalSettingViewModel. BindsModule declares a binding from
 * LocalSettingViewModel to ViewModel, and KeyModule's provide returns the constant true.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.local;

import androidx.lifecycle.ViewModel;

public final class LocalSettingViewModel_HiltModules {

    public abstract static class BindsModule {
        public abstract ViewModel binds(LocalSettingViewModel vm);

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

    private LocalSettingViewModel_HiltModules() {
    }
}
