/*
 * Base activity that wires Hilt injection into GenerateFreshPurchaseActivity. The constructor
 * registers a context listener that calls inject, which fetches the activity component from a
 * lazily created ActivityComponentManager and injects this activity once. onCreate then takes the
 * manager's SavedStateHandleHolder, onDestroy clears it, and the default view model factory is
 * routed through Hilt so view models receive their dependencies.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_GenerateFreshPurchaseActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null check in obtainComponentManager sees a manager fully built by
   * another thread.
   */
  private volatile ActivityComponentManager componentManager = null;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_GenerateFreshPurchaseActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection runs when the context becomes available rather than during construction, so
    // injected fields are set only from that point on.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return obtainComponentManager().generatedComponent();
  }

  public ActivityComponentManager componentManager() {
    return obtainComponentManager();
  }

  public final ActivityComponentManager obtainComponentManager() {
    // Double-checked locking: the second check under the lock stops two threads from each creating
    // a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    // The flag makes repeated calls, from the listener or elsewhere, inject only once.
    if (!injected) {
      injected = true;
      ((GenerateFreshPurchaseActivity_GeneratedInjector) this.generatedComponent()).injectGenerateFreshPurchaseActivity((GenerateFreshPurchaseActivity) this);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  /**
   * Runs after super.onCreate; an invalid holder gets the default creation extras so that
   * saved-state handles can be made for view models.
   */
  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = obtainComponentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder is still null if onCreate never assigned it.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so that Hilt-bound view models come from the activity
    // component, while others fall back to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
