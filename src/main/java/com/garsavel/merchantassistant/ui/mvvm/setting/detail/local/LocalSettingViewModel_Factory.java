/*
 * Supplies LocalSettingViewModel instances through one shared provider, and each get call builds a
 * new view model with the no-argument constructor.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.local;

import javax.inject.Provider;

public final class LocalSettingViewModel_Factory implements Provider {
    public static LocalSettingViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static LocalSettingViewModel newInstance() {
        return new LocalSettingViewModel();
    }

    @Override
    public LocalSettingViewModel get() {
        return newInstance();
    }

    /**
     * Defers building the shared provider until create first touches this class, relying on JVM
     * class initialization, which runs once.
     */
    public static final class InstanceHolder {
        static final LocalSettingViewModel_Factory INSTANCE = new LocalSettingViewModel_Factory();

        private InstanceHolder() {
        }
    }
}
