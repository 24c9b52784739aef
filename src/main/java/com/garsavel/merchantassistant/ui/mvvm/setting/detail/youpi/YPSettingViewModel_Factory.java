/*
 * A Provider that builds a new YPSettingViewModel on every get call. It pulls one
 * YPSettingRepository and one YsSettingRepository from the two providers it wraps.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi;

import com.garsavel.merchantassistant.ui.mvvm.setting.model.YsSettingRepository;

public final class YPSettingViewModel_Factory implements javax.inject.Provider {
    private final javax.inject.Provider ysRepositoryProvider;
    private final javax.inject.Provider ypRepositoryProvider;

    /**
     * The parameter order is yp provider first and ys provider second, the same as in create.
     * Swapping the arguments makes get fail with ClassCastException.
     */
    private YPSettingViewModel_Factory(javax.inject.Provider ypRepositoryProvider, javax.inject.Provider ysRepositoryProvider) {
        this.ypRepositoryProvider = ypRepositoryProvider;
        this.ysRepositoryProvider = ysRepositoryProvider;
    }

    @Override
    public YPSettingViewModel get() {
        // Both providers are queried on each call, so whether the repositories are shared depends
        // on those providers, not on this factory.
        return newInstance((YPSettingRepository) this.ypRepositoryProvider.get(), (YsSettingRepository) this.ysRepositoryProvider.get());
    }

    public static YPSettingViewModel_Factory create(javax.inject.Provider ypRepositoryProvider, javax.inject.Provider ysRepositoryProvider) {
        return new YPSettingViewModel_Factory(ypRepositoryProvider, ysRepositoryProvider);
    }

    public static YPSettingViewModel newInstance(YPSettingRepository ypRepository, YsSettingRepository ysRepository) {
        // The arguments are passed in the same order newInstance receives them: the yp repository
        // first, the ys repository second.
        return new YPSettingViewModel(ypRepository, ysRepository);
    }
}
