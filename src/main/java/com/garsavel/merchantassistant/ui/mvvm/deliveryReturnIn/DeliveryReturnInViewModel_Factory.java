package com.garsavel.merchantassistant.ui.mvvm.deliveryReturnIn;

import lg.d_2;

public final class DeliveryReturnInViewModel_Factory implements d_2 {
  private final d_2 repositoryProvider;

  private DeliveryReturnInViewModel_Factory(
      d_2 repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeliveryReturnInViewModel get() {
    // The repository is fetched from the provider on every get(), and the cast throws
    // ClassCastException if the provider yields another type.
    return newInstance((DeliveryReturnInRepository) repositoryProvider.get());
  }

  public static DeliveryReturnInViewModel_Factory create(
      d_2 repositoryProvider) {
    return new DeliveryReturnInViewModel_Factory(repositoryProvider);
  }

  public static DeliveryReturnInViewModel newInstance(DeliveryReturnInRepository repository) {
    return new DeliveryReturnInViewModel(repository);
  }
}
