package com.garsavel.merchantassistant.ui.mvvm.vip;

import providers.Provider2;

/**
 * No view model is cached here. Each get() fetches a repository from the provider and wraps it in
 * a new view model.
 */
public final class VipQueryViewModel_Factory implements Provider2<VipQueryViewModel> {
  private final Provider2<VipQueryRepository> repositoryProvider;

  private VipQueryViewModel_Factory(Provider2<VipQueryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VipQueryViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain a factory.
   */
  public static VipQueryViewModel_Factory create(Provider2<VipQueryRepository> repositoryProvider) {
    return new VipQueryViewModel_Factory(repositoryProvider);
  }

  public static VipQueryViewModel newInstance(VipQueryRepository repository) {
    return new VipQueryViewModel(repository);
  }
}
