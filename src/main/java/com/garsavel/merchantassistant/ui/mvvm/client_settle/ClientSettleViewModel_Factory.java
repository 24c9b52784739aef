package com.garsavel.merchantassistant.ui.mvvm.client_settle;

/**
 * Hilt 生成的 ClientSettleViewModel 工厂，直接创建实例。
 */
public final class ClientSettleViewModel_Factory implements lg.d_2 {
  /**
   * Queried on every get(), so each view model gets whatever repository the provider yields at
   * that moment.
   */
  private final lg.d_2 repositoryProvider;

  private ClientSettleViewModel_Factory(lg.d_2 repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClientSettleViewModel get() {
    // The provider must yield a ClientRepository; any other type throws ClassCastException here.
    return newInstance((ClientRepository) repositoryProvider.get());
  }

  public static ClientSettleViewModel_Factory create(lg.d_2 repositoryProvider) {
    return new ClientSettleViewModel_Factory(repositoryProvider);
  }

  public static ClientSettleViewModel newInstance(ClientRepository repository) {
    return new ClientSettleViewModel(repository);
  }
}
