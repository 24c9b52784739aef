/*
 * Groups two nested modules for SettingDetailViewModel: BindsModule declares it as a ViewModel
 * binding, and KeyModule supplies a constant true. Every constructor is private, so none of these
 * classes is instantiated.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail;

import androidx.lifecycle.ViewModel;

public final class SettingDetailViewModel_HiltModules {
    private SettingDetailViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(SettingDetailViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
