/*
 * Dagger provider that builds a new YCSettingViewModel on each get and pulls the
 * YsSettingRepository from the stored provider at that moment. create only stores the provider.
 * newInstance builds a view model from a repository the caller already has.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.youcai;

import com.garsavel.merchantassistant.ui.mvvm.setting.model.YsSettingRepository;

import javax.inject.Provider;

public final class YCSettingViewModel_Factory implements Provider {
  private final Provider ysRepositoryProvider;

  private YCSettingViewModel_Factory(Provider ysRepositoryProvider) {
    this.ysRepositoryProvider = ysRepositoryProvider;
  }

  @Override
  public YCSettingViewModel get() {
    return newInstance((YsSettingRepository) ysRepositoryProvider.get());
  }

  public static YCSettingViewModel_Factory create(
      Provider ysRepositoryProvider) {
    return new YCSettingViewModel_Factory(ysRepositoryProvider);
  }

  public static YCSettingViewModel newInstance(YsSettingRepository ysRepository) {
    return new YCSettingViewModel(ysRepository);
  }
}
