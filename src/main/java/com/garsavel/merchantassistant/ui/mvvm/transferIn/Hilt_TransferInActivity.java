/*
 * Hilt base class for TransferInActivity. It is generic over a MasterBean row type and a
 * BaseViewModel, so it sits between BaseOrderListAty and the concrete activity. The constructor
 * registers a context-available listener that injects once. The ActivityComponentManager is built
 * lazily under double-checked locking and backs generatedComponent and the saved-state holder.
 * onCreate fetches the SavedStateHandleHolder after the superclass runs and seeds an invalid one
 * with creation extras, and onDestroy clears it.
 */
package com.garsavel.merchantassistant.ui.mvvm.transferIn;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseViewModel;
import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.net.response.MasterBean;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_TransferInActivity<T extends MasterBean, P extends BaseViewModel> extends BaseOrderListAty<T, P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Declared volatile so that the unlocked first read in componentManagerOrCreate never sees a
   * partly built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps inject to a single injection, even if the context-available listener fires again.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_TransferInActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = componentManagerOrCreate().getSavedStateHandleHolder();
    // Only an invalid holder receives the default view-model creation extras.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  public ActivityComponentManager componentManager() {
    return componentManagerOrCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerOrCreate().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory through DefaultViewModelFactories.getActivityFactory. An override in a subclass loses that wrapping.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector call, so re-entering inject during injection does
      // nothing.
      injected = true;
      ((TransferInActivity_GeneratedInjector) generatedComponent()).injectTransferInActivity(((TransferInActivity) this));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must follow super.onCreate, which is where the superclass dispatches the context-available
    // callback that performs injection.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder stays null if the activity was destroyed before onCreate set it.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  public final ActivityComponentManager componentManagerOrCreate() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock so that only one manager is ever created, even when two threads
        // both saw null outside it.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
