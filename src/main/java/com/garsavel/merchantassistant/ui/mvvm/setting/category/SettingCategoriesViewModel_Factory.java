package com.garsavel.merchantassistant.ui.mvvm.setting.category;

import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingsRepository;

import provider.Provider2;

/**
 * Every call to get builds a new SettingCategoriesViewModel and pulls the repository from the
 * provider each time. Nothing is cached here.
 */
public final class SettingCategoriesViewModel_Factory implements Provider2 {
    private final Provider2 repositoryProvider;

    private SettingCategoriesViewModel_Factory(Provider2 provider) {
        this.repositoryProvider = provider;
    }

    public static SettingCategoriesViewModel_Factory create(Provider2 provider) {
        return new SettingCategoriesViewModel_Factory(provider);
    }

    public static SettingCategoriesViewModel newInstance(SettingsRepository settingsRepository) {
        return new SettingCategoriesViewModel(settingsRepository);
    }

    @Override
    public SettingCategoriesViewModel get() {
        return newInstance((SettingsRepository) this.repositoryProvider.get());
    }
}
