/*
 * Builds FreshWeighScaleSettingViewModel with its repository for injection. create wraps a
 * repository Provider. Each get asks that provider for a repository, casts it and passes it to
 * newInstance, which constructs a new view model.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings;

public final class FreshWeighScaleSettingViewModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider repositoryProvider;

  private FreshWeighScaleSettingViewModel_Factory(
      javax.inject.Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FreshWeighScaleSettingViewModel get() {
    // The cast throws ClassCastException if the raw provider supplies another type.
    return newInstance((FreshWeighScaleSettingRepository) repositoryProvider.get());
  }

  public static FreshWeighScaleSettingViewModel_Factory create(
      javax.inject.Provider repositoryProvider) {
    return new FreshWeighScaleSettingViewModel_Factory(repositoryProvider);
  }

  public static FreshWeighScaleSettingViewModel newInstance(
      FreshWeighScaleSettingRepository repository) {
    return new FreshWeighScaleSettingViewModel(repository);
  }
}
