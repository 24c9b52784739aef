/*
 * A Provider that builds a TransferInViewModel from a TransferInRepository obtained through the
 * supplied provider. Each call to get asks that provider again and returns a new view model.
 */
package com.garsavel.merchantassistant.ui.mvvm.transferIn;

import javax.inject.Provider;

public final class TransferInViewModel_Factory implements Provider {
  private final Provider repositoryProvider;

  private TransferInViewModel_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TransferInViewModel get() {
    // The raw Provider result is cast, so a provider that yields anything other than a
    // TransferInRepository throws ClassCastException here.
    return newInstance((TransferInRepository) repositoryProvider.get());
  }

  public static TransferInViewModel_Factory create(
      Provider repositoryProvider) {
    return new TransferInViewModel_Factory(repositoryProvider);
  }

  public static TransferInViewModel newInstance(TransferInRepository repository) {
    return new TransferInViewModel(repository);
  }
}
