/*
 * Provider whose get always returns Boolean.TRUE by delegating to KeyModule.provide, and create
 * always returns one shared instance.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.sys;

public final class NewSysSettingViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
    public static NewSysSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return NewSysSettingViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }

    /**
     * Holder-class idiom: the JVM initializes INSTANCE exactly once, on first access to
     * InstanceHolder, with no explicit locking.
     */
    public static final class InstanceHolder {
        static final NewSysSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewSysSettingViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
