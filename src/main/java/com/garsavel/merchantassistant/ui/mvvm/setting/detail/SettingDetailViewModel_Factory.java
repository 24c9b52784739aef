/*
 * Builds SettingDetailViewModel instances from two providers, taking a fresh repository and
 * SavedStateHandle from them on each get. create wraps the providers without calling them, and
 * newInstance builds directly from values already in hand.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail;

import androidx.lifecycle.SavedStateHandle;

import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingsRepository;

public final class SettingDetailViewModel_Factory implements javax.inject.Provider {
    private final javax.inject.Provider savedStateHandleProvider;
    private final javax.inject.Provider settingsRepositoryProvider;

    /**
     * The repository provider comes first and the handle provider second, here and in create;
     * swapping them makes the casts in get fail.
     */
    private SettingDetailViewModel_Factory(javax.inject.Provider settingsRepositoryProvider, javax.inject.Provider savedStateHandleProvider) {
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
    }

    @Override
    public SettingDetailViewModel get() {
        // Casts are unchecked, so each provider must yield exactly these types.
        return newInstance((SettingsRepository) this.settingsRepositoryProvider.get(), (SavedStateHandle) this.savedStateHandleProvider.get());
    }

    public static SettingDetailViewModel_Factory create(javax.inject.Provider settingsRepositoryProvider, javax.inject.Provider savedStateHandleProvider) {
        return new SettingDetailViewModel_Factory(settingsRepositoryProvider, savedStateHandleProvider);
    }

    public static SettingDetailViewModel newInstance(SettingsRepository settingsRepository, SavedStateHandle savedStateHandle) {
        return new SettingDetailViewModel(settingsRepository, savedStateHandle);
    }
}
