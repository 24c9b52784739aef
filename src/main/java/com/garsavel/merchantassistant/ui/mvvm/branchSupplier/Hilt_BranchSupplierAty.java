/*
 * Hooks BranchSupplierAty into Hilt. The constructor registers a listener that calls inject() once
 * a Context is available. inject() casts the lazily built component to
 * BranchSupplierAty_GeneratedInjector and passes it the activity. View models come from a
 * Hilt-aware default factory. After super.onCreate the SavedStateHandleHolder is fetched and, when
 * it is invalid, seeded with the default creation extras; after super.onDestroy the holder is
 * cleared.
 */
package com.garsavel.merchantassistant.ui.mvvm.branchSupplier;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_BranchSupplierAty extends BaseActivity implements GeneratedComponentManager<Object> {
  /**
   * Private lock object used only by componentManager(), so outside code cannot contend on it.
   */
  private final Object componentManagerLock = new Object();

  /**
   * volatile, so a thread that passes componentManager()'s unlocked check sees a fully assigned
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Limits inject() to at most one injection per activity instance.
   */
  private boolean injected = false;

  /**
   * Null until onCreate runs, which is why onDestroy checks it before clearing.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_BranchSupplierAty() {
    super();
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
    this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // Extras are written only when the holder reports invalid, so a holder that is already valid
    // keeps its state.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  // Lazily creates the component manager with double-checked locking.
  public final ActivityComponentManager componentManager() {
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, so view models requested from this activity go through Hilt's
    // factory first.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the component call, so a re-entrant inject() during injection
      // returns without injecting twice.
      injected = true;
      ((BranchSupplierAty_GeneratedInjector) generatedComponent())
          .injectBranchSupplierAty((BranchSupplierAty) this);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Covers destruction of an activity whose onCreate never assigned the holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
