/*
 * Runs dependency injection once for AddBrandActivity and adds component, saved-state and
 * ViewModel factory support on top of BaseActivity. The constructor registers a context-available
 * listener that calls inject, and ComponentActivity fires that listener from its onCreate. One
 * lazily created component manager is shared by generatedComponent, componentManager, inject and
 * the saved-state holder. onCreate prepares the holder, onDestroy clears it, and the default
 * ViewModel factory is wrapped with Hilt's.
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
public abstract class Hilt_AddBrandActivity extends BaseActivity implements GeneratedComponentManager {
  public Hilt_AddBrandActivity() {
    _initHiltInternal();
  }

  /**
   * Null until onCreate sets it, which is why onDestroy checks for null.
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
    // Extras are supplied only when the holder reports itself invalid; otherwise it is left as it
    // is.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  /**
   * Volatile so that a manager created under the lock is seen fully built by threads that skip the
   * lock when the field is already set.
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
    // The flag makes later calls do nothing, so fields are injected at most once even if inject is
    // called again.
    if (!injected) {
      // The cast requires this instance to be an AddBrandActivity; any other subclass would throw
      // ClassCastException here.
      injected = true;
      ((AddBrandActivity_GeneratedInjector) generatedComponent()).injectAddBrandActivity((AddBrandActivity) this);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate returns, taking the holder from the same component manager that
    // injection used.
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
    // Hilt's factory creates ViewModels it knows and falls back to the superclass factory for the
    // rest.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
