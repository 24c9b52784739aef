/*
 * Builds ShelvesOnDetailViewModel instances from a SavedStateHandle provider; get asks that
 * provider again on every call and passes the cast result to newInstance, which constructs a new
 * view model.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

public final class ShelvesOnDetailViewModel_Factory implements Provider {
  private final Provider savedStateHandleProvider;

  private ShelvesOnDetailViewModel_Factory(Provider savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ShelvesOnDetailViewModel get() {
    return newInstance((SavedStateHandle) savedStateHandleProvider.get());
  }

  /**
   * The only way to obtain a factory, since the constructor is private.
   */
  public static ShelvesOnDetailViewModel_Factory create(Provider savedStateHandleProvider) {
    return new ShelvesOnDetailViewModel_Factory(savedStateHandleProvider);
  }

  public static ShelvesOnDetailViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new ShelvesOnDetailViewModel(savedStateHandle);
  }
}
