/*
 * Provider for VipQueryViewModel that takes its repository from another provider. Each get pulls a
 * repository and constructs a new view model with it.
 */
package com.garsavel.merchantassistant.ui.mvvm.vip;

import javax.inject.Provider;

public final class VipQueryViewModel_Factory implements Provider<VipQueryViewModel> {
  private final Provider<VipQueryRepository> repositoryProvider;

  private VipQueryViewModel_Factory(Provider<VipQueryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VipQueryViewModel get() {
    // The repository provider is queried on every call, so whether view models share a repository
    // depends on that provider.
    return newInstance(repositoryProvider.get());
  }

  public static VipQueryViewModel_Factory create(Provider<VipQueryRepository> repositoryProvider) {
    return new VipQueryViewModel_Factory(repositoryProvider);
  }

  public static VipQueryViewModel newInstance(VipQueryRepository repository) {
    return new VipQueryViewModel(repository);
  }
}
