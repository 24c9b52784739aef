/*
 * Builds ClientSettleViewModel objects for Hilt. The factory holds a provider of ClientRepository,
 * asks it for a repository on each get(), and wraps that repository in a fresh ViewModel.
 */
package com.garsavel.merchantassistant.ui.mvvm.client_settle;

/**
 * Hilt 生成的 ClientSettleViewModel 工厂，直接创建实例。
 */
public final class ClientSettleViewModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider repositoryProvider;

  private ClientSettleViewModel_Factory(javax.inject.Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClientSettleViewModel get() {
    // The raw provider's result is cast, so a provider yielding anything but a ClientRepository
    // fails here.
    return newInstance((ClientRepository) repositoryProvider.get());
  }

  public static ClientSettleViewModel_Factory create(javax.inject.Provider repositoryProvider) {
    return new ClientSettleViewModel_Factory(repositoryProvider);
  }

  public static ClientSettleViewModel newInstance(ClientRepository repository) {
    return new ClientSettleViewModel(repository);
  }
}
