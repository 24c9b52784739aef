package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.transfer;

import androidx.lifecycle.SavedStateHandle;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.ShelfInventoryQueryRepository;

import lg.d_2;

/**
 * Both providers are queried on each get(). Every call therefore builds a new
 * TransferShelfViewModel from the current repository and saved state handle.
 */
public final class TransferShelfViewModel_Factory implements d_2 {
  private final d_2 repositoryProvider;

  private final d_2 savedStateHandleProvider;

  private TransferShelfViewModel_Factory(d_2 repositoryProvider, d_2 savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TransferShelfViewModel get() {
    return newInstance((ShelfInventoryQueryRepository) repositoryProvider.get(),
        (SavedStateHandle) savedStateHandleProvider.get());
  }

  public static TransferShelfViewModel_Factory create(d_2 repositoryProvider,
      d_2 savedStateHandleProvider) {
    return new TransferShelfViewModel_Factory(repositoryProvider, savedStateHandleProvider);
  }

  /**
   * Argument order matches the view model constructor: repository first, then the saved state
   * handle.
   */
  public static TransferShelfViewModel newInstance(ShelfInventoryQueryRepository repository,
      SavedStateHandle savedStateHandle) {
    return new TransferShelfViewModel(repository, savedStateHandle);
  }
}
