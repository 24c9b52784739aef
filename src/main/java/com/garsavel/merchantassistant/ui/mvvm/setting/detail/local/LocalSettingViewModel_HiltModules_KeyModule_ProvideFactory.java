/*
 * Exposes KeyModule.provide as a shared Provider, and get boxes the constant true returned there
 * into a Boolean.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.local;

import javax.inject.Provider;

public final class LocalSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    public static LocalSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return LocalSettingViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return provide();
    }

    /**
     * Defers building the shared instance until create first runs.
     */
    public static final class InstanceHolder {
        static final LocalSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocalSettingViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
