/*
 * Builds a new NewSysSettingViewModel on every get, pulling a YsSettingRepository from the wrapped
 * provider each time, so the repository's scope is whatever that provider gives.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.sys;

import com.garsavel.merchantassistant.ui.mvvm.setting.model.YsSettingRepository;

public final class NewSysSettingViewModel_Factory implements javax.inject.Provider {
    private final javax.inject.Provider ysRepositoryProvider;

    private NewSysSettingViewModel_Factory(javax.inject.Provider ysRepositoryProvider2) {
        this.ysRepositoryProvider = ysRepositoryProvider2;
    }

    public static NewSysSettingViewModel_Factory create(javax.inject.Provider ysRepositoryProvider2) {
        return new NewSysSettingViewModel_Factory(ysRepositoryProvider2);
    }

    /**
     * Static entry point that skips the provider, for callers that already hold a repository.
     */
    public static NewSysSettingViewModel newInstance(YsSettingRepository ysRepository) {
        return new NewSysSettingViewModel(ysRepository);
    }

    @Override
    public NewSysSettingViewModel get() {
        // The raw provider's result is cast to YsSettingRepository, so a provider of any other
        // type fails here with ClassCastException.
        return newInstance((YsSettingRepository) this.ysRepositoryProvider.get());
    }
}
