/*
 * A singleton Provider that boxes the key module's constant true. The instance sits in a holder
 * class, so it is built on the first call to create.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.category;

import javax.inject.Provider;

public final class SettingCategoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    public static SettingCategoriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return SettingCategoriesViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Boolean.valueOf returns the cached Boolean.TRUE, so get allocates nothing.
        return Boolean.valueOf(provide());
    }

    public static final class InstanceHolder {
        static final SettingCategoriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingCategoriesViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
