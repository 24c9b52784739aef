/*
 * Hooks this activity into Hilt dependency injection and gives it a Hilt-aware ViewModel factory.
 * The constructor registers a context-available listener that calls inject(), so fields are filled
 * during the androidx onCreate dispatch. That happens before initSavedStateHandleHolder runs after
 * super.onCreate. Injection and the saved-state holder both go through lazyComponentManager, which
 * builds one ActivityComponentManager per instance, and onDestroy clears the holder.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.setting.store;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_StoreListActivity extends BaseActivity implements GeneratedComponentManager {
  /**
   * Volatile so that a thread reading a non-null value also sees a fully constructed manager; the
   * unlocked first check in lazyComponentManager relies on this.
   */
  private volatile ActivityComponentManager componentManager;

  // Lock guarding the lazy creation of componentManager
  private final Object componentManagerLock = new Object();

  // Internal state
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Set before the injector call, so a repeated context-available event, or a call after a failed
   * injection, does nothing.
   */
  private boolean injected = false;

  // Constructors
  public Hilt_StoreListActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Register OnContextAvailableListener
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = lazyComponentManager().getSavedStateHandleHolder();
    // Only an invalid holder is given the activity's default creation extras; an already valid
    // holder is left untouched.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  public GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
  
  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory with Hilt's activity factory, so ViewModels taken from the
    // default provider can be built with injected dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The casts throw ClassCastException unless the component implements
    // StoreListActivity_GeneratedInjector and the concrete activity is a StoreListActivity.
    if (!injected) {
      injected = true;
      ((StoreListActivity_GeneratedInjector) generatedComponent()).injectStoreListActivity((StoreListActivity) this);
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
    // Null when onCreate never reached initSavedStateHandleHolder, so there is nothing to clear.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  // Creates the component manager once, using double-checked locking.
  public final ActivityComponentManager lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
