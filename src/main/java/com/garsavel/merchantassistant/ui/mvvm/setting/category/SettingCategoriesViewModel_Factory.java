/*
 * Creates SettingCategoriesViewModel instances for injection. The get method pulls a
 * SettingsRepository from the stored provider on each call and passes it to newInstance, so every
 * get returns a new view model.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.category;

import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingsRepository;

import javax.inject.Provider;

public final class SettingCategoriesViewModel_Factory implements Provider {
    /**
     * Untyped; its value is cast to SettingsRepository in get, so a provider of anything else
     * fails there.
     */
    private final Provider repositoryProvider;

    private SettingCategoriesViewModel_Factory(Provider provider) {
        this.repositoryProvider = provider;
    }

    public static SettingCategoriesViewModel_Factory create(Provider provider) {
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
