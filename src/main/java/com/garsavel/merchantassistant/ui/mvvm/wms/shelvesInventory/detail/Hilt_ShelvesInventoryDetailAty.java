/*
 * Sets up Hilt injection for the shelves-inventory detail activity, on top of BaseOrderDetailAty.
 * The constructor registers a context-available listener that injects members once. The component
 * manager behind generatedComponent is created lazily and shared. The saved-state holder it
 * provides is fetched in onCreate and cleared in onDestroy, and view model creation is routed
 * through Hilt's activity factory.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.BaseOrderDetailAty;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_ShelvesInventoryDetailAty extends BaseOrderDetailAty implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  private final Object componentManagerLock = new Object();

  /**
   * Volatile so that the double-checked creation in activityComponentManager publishes a fully
   * built manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Guards inject so that repeated context callbacks inject members only once.
   */
  private boolean injected = false;

  public Hilt_ShelvesInventoryDetailAty() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection runs from the context-available callback, which androidx.activity dispatches
    // during its onCreate. Fields are therefore set once super.onCreate returns.
    addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();
    // Only a holder reported as invalid receives the activity's default view model creation
    // extras. A valid holder keeps what it has.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  // Lazily creates the component manager with double-checked locking.
  public final ActivityComponentManager activityComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((ShelvesInventoryDetailAty_GeneratedInjector) generatedComponent())
          .injectShelvesInventoryDetailAty((ShelvesInventoryDetailAty) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public ActivityComponentManager componentManager() {
    return activityComponentManager();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, which has already triggered inject through the context listener,
    // so the component manager already exists.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The null check covers a destroy that happens before onCreate reached
    // initSavedStateHandleHolder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
