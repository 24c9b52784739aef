package com.garsavel.merchantassistant.ui.mvvm.setting.detail.youcai;

import com.garsavel.merchantassistant.ui.mvvm.setting.model.YsSettingRepository;

import providers.Provider2;

/**
 * Each get() builds a new YCSettingViewModel; no instance is cached.
 */
public final class YCSettingViewModel_Factory implements Provider2 {
  private final Provider2 ysRepositoryProvider;

  private YCSettingViewModel_Factory(Provider2 ysRepositoryProvider) {
    this.ysRepositoryProvider = ysRepositoryProvider;
  }

  @Override
  public YCSettingViewModel get() {
    // The provider must yield a YsSettingRepository; anything else throws ClassCastException here.
    return newInstance((YsSettingRepository) ysRepositoryProvider.get());
  }

  public static YCSettingViewModel_Factory create(
      Provider2 ysRepositoryProvider) {
    return new YCSettingViewModel_Factory(ysRepositoryProvider);
  }

  /**
   * Builds the view model directly, with no provider.
   */
  public static YCSettingViewModel newInstance(YsSettingRepository ysRepository) {
    return new YCSettingViewModel(ysRepository);
  }
}
