package com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi;

import com.garsavel.merchantassistant.ui.mvvm.setting.model.YsSettingRepository;

public final class YPSettingViewModel_Factory implements lg.d_2 {
    private final lg.d_2 ysRepositoryProvider;
    private final lg.d_2 ypRepositoryProvider;

    /**
     * Parameters take the yp provider first, matching newInstance. The field declaration order is
     * different and has no effect.
     */
    private YPSettingViewModel_Factory(lg.d_2 ypRepositoryProvider, lg.d_2 ysRepositoryProvider) {
        this.ypRepositoryProvider = ypRepositoryProvider;
        this.ysRepositoryProvider = ysRepositoryProvider;
    }

    @Override
    public YPSettingViewModel get() {
        // Both providers are read on every get(). Each call yields a fresh view model, and swapped
        // providers fail at these casts.
        return newInstance((YPSettingRepository) this.ypRepositoryProvider.get(), (YsSettingRepository) this.ysRepositoryProvider.get());
    }

    public static YPSettingViewModel_Factory create(lg.d_2 ypRepositoryProvider, lg.d_2 ysRepositoryProvider) {
        return new YPSettingViewModel_Factory(ypRepositoryProvider, ysRepositoryProvider);
    }

    public static YPSettingViewModel newInstance(YPSettingRepository ypRepository, YsSettingRepository ysRepository) {
        return new YPSettingViewModel(ypRepository, ysRepository);
    }
}
