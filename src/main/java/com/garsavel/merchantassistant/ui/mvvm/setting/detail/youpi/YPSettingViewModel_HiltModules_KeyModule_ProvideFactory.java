/*
 * A singleton Provider for KeyModule's flag. create always returns the one instance held by
 * InstanceHolder, and get boxes the true value that provide returns.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi;

public final class YPSettingViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {

    public static final class InstanceHolder {
        /**
         * The holder class is loaded on the first create call, so the single instance is built
         * then, with no locking here.
         */
        static final YPSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE;

        private InstanceHolder() {
        }

        static {
            INSTANCE = new YPSettingViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }

    @Override
    public Boolean get() {
        // Boolean.valueOf(true) returns the shared Boolean.TRUE, so no new object is allocated.
        return Boolean.valueOf(provide());
    }

    public static YPSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return YPSettingViewModel_HiltModules.KeyModule.provide();
    }
}
