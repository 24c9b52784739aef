/*
 * Base activity for ShelfSequenceAty that wires in Hilt. A context-available listener triggers a
 * one-time field injection through the lazily created activity component. onCreate and onDestroy
 * set up and clear the SavedStateHandleHolder, and view models come from a Hilt factory wrapped
 * around the superclass default.
 */
package com.garsavel.merchantassistant.ui.mvvm.shelfSequence;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_ShelfSequenceAty extends BaseActivity
    implements GeneratedComponentManager {
  /**
   * Volatile so that the unlocked null check in getComponentManagerInstance sees a manager fully
   * published by another thread.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private SavedStateHandleHolder savedStateHandleHolder;
  private boolean injected = false;

  public Hilt_ShelfSequenceAty() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered from the constructor, so injection is tied to the moment a context exists rather
    // than to any later lifecycle call.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = getComponentManagerInstance().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManagerInstance().generatedComponent();
  }

  /** Retrieves the {@code GeneratedComponentManager}. */
  public GeneratedComponentManager componentManager() {
    return getComponentManagerInstance();
  }

  /** Creates the {@code ActivityComponentManager} instance. */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager getComponentManagerInstance() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // This second check inside the lock stops two threads that both passed the outer check
        // from creating two managers.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  /** Injects dependencies once, when a context first becomes available. */
  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a repeated context callback does not inject a second
      // time.
      injected = true;
      ShelfSequenceAty_GeneratedInjector injector = (ShelfSequenceAty_GeneratedInjector) generatedComponent();
      injector.injectShelfSequenceAty((ShelfSequenceAty) this);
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
    // The holder is only assigned in onCreate, so it can still be null here.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
