/*
 * Builds a new DeliveryReturnInViewModel on each get() call, pulling a repository from the wrapped
 * provider each time.
 */
package com.garsavel.merchantassistant.ui.mvvm.deliveryReturnIn;

import javax.inject.Provider;

public final class DeliveryReturnInViewModel_Factory implements Provider {
  private final Provider repositoryProvider;

  private DeliveryReturnInViewModel_Factory(
      Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeliveryReturnInViewModel get() {
    // The provider's untyped result is cast to DeliveryReturnInRepository, so a provider of any
    // other type fails here rather than at create().
    return newInstance((DeliveryReturnInRepository) repositoryProvider.get());
  }

  public static DeliveryReturnInViewModel_Factory create(
      Provider repositoryProvider) {
    return new DeliveryReturnInViewModel_Factory(repositoryProvider);
  }

  public static DeliveryReturnInViewModel newInstance(DeliveryReturnInRepository repository) {
    return new DeliveryReturnInViewModel(repository);
  }
}
