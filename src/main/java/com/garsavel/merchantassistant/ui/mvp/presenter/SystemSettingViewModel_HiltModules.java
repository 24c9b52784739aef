/*
 * Declares an abstract binding of SystemSettingViewModel to ViewModel, plus a key module whose
 * provide always returns true. Both nested classes have private constructors, so no outside code
 * can instantiate them.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import androidx.lifecycle.ViewModel;

public final class SystemSettingViewModel_HiltModules {
    private SystemSettingViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(SystemSettingViewModel viewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
