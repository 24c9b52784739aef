/*
 * Creates a SystemSettingViewModel from an Api instance obtained through a raw
 * javax.inject.Provider.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.net.Api;

public final class SystemSettingViewModel_Factory implements javax.inject.Provider {
    private final javax.inject.Provider apiProvider;

    private SystemSettingViewModel_Factory(javax.inject.Provider apiProvider) {

        this.apiProvider = apiProvider;
    }

    public static SystemSettingViewModel_Factory create(javax.inject.Provider apiProvider) {
        return new SystemSettingViewModel_Factory(apiProvider);
    }

    public static SystemSettingViewModel newInstance(Api api) {
        return new SystemSettingViewModel(api);
    }

    @Override
    public SystemSettingViewModel get() {
        // Builds a new view model on each call. The provider's Object result must be an Api or the
        // cast throws ClassCastException.
        return newInstance((Api) apiProvider.get());
    }
}
