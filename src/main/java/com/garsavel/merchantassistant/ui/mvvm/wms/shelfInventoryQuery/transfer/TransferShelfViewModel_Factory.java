/*
 * Creates TransferShelfViewModel instances for Hilt from two providers, one for the repository and
 * one for the SavedStateHandle. get pulls a fresh value from each on every call and hands both to
 * newInstance, which constructs the view model.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.transfer;

import androidx.lifecycle.SavedStateHandle;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.ShelfInventoryQueryRepository;

import javax.inject.Provider;

public final class TransferShelfViewModel_Factory implements Provider {
  private final Provider repositoryProvider;

  private final Provider savedStateHandleProvider;

  private TransferShelfViewModel_Factory(Provider repositoryProvider, Provider savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TransferShelfViewModel get() {
    // Provider results are cast in constructor-parameter order, repository first; passing the
    // providers to create in the other order would fail here with ClassCastException.
    return newInstance((ShelfInventoryQueryRepository) repositoryProvider.get(),
        (SavedStateHandle) savedStateHandleProvider.get());
  }

  public static TransferShelfViewModel_Factory create(Provider repositoryProvider,
      Provider savedStateHandleProvider) {
    return new TransferShelfViewModel_Factory(repositoryProvider, savedStateHandleProvider);
  }

  public static TransferShelfViewModel newInstance(ShelfInventoryQueryRepository repository,
      SavedStateHandle savedStateHandle) {
    return new TransferShelfViewModel(repository, savedStateHandle);
  }
}
