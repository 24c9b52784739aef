/*
 * Provides Boolean true on every get by delegating to KeyModule.provide. create hands out one
 * shared instance, held in a nested class so that the JVM builds it lazily and only once, on first
 * use.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail;

public final class SettingDetailViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {

    public static final class InstanceHolder {
        static final SettingDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingDetailViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }

    public static SettingDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return SettingDetailViewModel_HiltModules.KeyModule.provide();
    }
}
