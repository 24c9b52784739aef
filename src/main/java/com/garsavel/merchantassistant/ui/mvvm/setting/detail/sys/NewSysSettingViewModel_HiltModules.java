/*
 * Holds two nested module shapes for NewSysSettingViewModel: BindsModule exposes it as a
 * ViewModel, and KeyModule pairs it with a constant true.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.sys;

import androidx.lifecycle.ViewModel;

public final class NewSysSettingViewModel_HiltModules {
    /**
     * Private constructors keep this holder and its nested modules from being instantiated.
     */
    private NewSysSettingViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(NewSysSettingViewModel newSysSettingViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
