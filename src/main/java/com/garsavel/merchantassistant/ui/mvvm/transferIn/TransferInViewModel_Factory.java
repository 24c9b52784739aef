package com.garsavel.merchantassistant.ui.mvvm.transferIn;

import lg.d_2;

/**
 * Each get() asks the provider again and builds a new TransferInViewModel.
 */
public final class TransferInViewModel_Factory implements d_2 {
  private final d_2 repositoryProvider;

  private TransferInViewModel_Factory(d_2 repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TransferInViewModel get() {
    // If the provider returns something other than a TransferInRepository, this throws
    // ClassCastException.
    return newInstance((TransferInRepository) repositoryProvider.get());
  }

  public static TransferInViewModel_Factory create(
      d_2 repositoryProvider) {
    return new TransferInViewModel_Factory(repositoryProvider);
  }

  public static TransferInViewModel newInstance(TransferInRepository repository) {
    return new TransferInViewModel(repository);
  }
}
