/*
 * Runs dependency injection once for AdjustmentReasonListActivity on top of BaseActivity, and is
 * visible only within this package. A listener added in the constructor calls inject when
 * ComponentActivity reports its context available during onCreate. A single lazily created
 * component manager serves generatedComponent, componentManager, inject and the saved-state
 * holder. onCreate prepares the holder, onDestroy clears it, and the default ViewModel factory is
 * wrapped with Hilt's.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import com.garsavel.merchantassistant.base.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base class that injects the activity through its generated component.
 */
abstract class Hilt_AdjustmentReasonListActivity extends BaseActivity implements GeneratedComponentManager {
  public Hilt_AdjustmentReasonListActivity() {
    _initHiltInternal();
  }

  /**
   * Null until onCreate sets it, so onDestroy checks it before clearing.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
    // Extras go to the holder only when it reports itself invalid; otherwise it is left untouched.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  /**
   * Volatile so the manager created under the lock is fully visible to readers that never take the
   * lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Returns the component manager, creating it on first use.
   */
  public final ActivityComponentManager getComponentManager() {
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
    return this.getComponentManager().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return this.getComponentManager();
  }

  private boolean injected = false;

  public void inject() {
    // Once the flag is set, further calls do nothing, so injection runs at most once.
    if (!injected) {
      // The cast holds only when this instance is an AdjustmentReasonListActivity; another
      // subclass would throw ClassCastException.
      injected = true;
      ((AdjustmentReasonListActivity_GeneratedInjector) generatedComponent()).injectAdjustmentReasonListActivity((AdjustmentReasonListActivity) this);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, getting the holder from the component manager injection already
    // used.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Release the held extras once the activity is destroyed.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory builds the ViewModels it knows and falls back to the superclass factory
    // otherwise.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
