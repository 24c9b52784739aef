/*
 * A Provider that builds a new YPSettingRepository on every get call, taking the Api from the
 * provider it wraps.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi;

import com.garsavel.merchantassistant.net.Api;

public final class YPSettingRepository_Factory implements javax.inject.Provider {
    private final javax.inject.Provider apiProvider;

    /**
     * The constructor is private, so instances come only from create.
     */
    private YPSettingRepository_Factory(javax.inject.Provider apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public YPSettingRepository get() {
        // Nothing is cached: each call asks apiProvider again and returns a new repository.
        return newInstance((Api) this.apiProvider.get());
    }

    public static YPSettingRepository_Factory create(javax.inject.Provider apiProvider) {
        return new YPSettingRepository_Factory(apiProvider);
    }

    public static YPSettingRepository newInstance(Api api) {
        return new YPSettingRepository(api);
    }
}
