package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail;

import androidx.lifecycle.SavedStateHandle;

import provider.Provider2;

/**
 * Depends only on the saved state handle. Each get() builds a new view model from the provider's
 * current value.
 */
public final class ShelvesOnDetailViewModel_Factory implements Provider2 {
  private final Provider2 savedStateHandleProvider;

  private ShelvesOnDetailViewModel_Factory(Provider2 savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ShelvesOnDetailViewModel get() {
    // Throws ClassCastException if the provider does not yield a SavedStateHandle.
    return newInstance((SavedStateHandle) savedStateHandleProvider.get());
  }

  public static ShelvesOnDetailViewModel_Factory create(Provider2 savedStateHandleProvider) {
    return new ShelvesOnDetailViewModel_Factory(savedStateHandleProvider);
  }

  public static ShelvesOnDetailViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new ShelvesOnDetailViewModel(savedStateHandle);
  }
}
