/*
 * Base activity that wires ShelvesOnDetailAty into Hilt. Its constructor registers a
 * context-available listener that calls inject, which casts the lazily built activity component to
 * ShelvesOnDetailAty_GeneratedInjector and injects this activity once. After super.onCreate, the
 * SavedStateHandleHolder is taken from the same component manager, and onDestroy clears it.
 * getDefaultViewModelProviderFactory routes view model creation through Hilt's activity factory,
 * keeping the default factory as its delegate.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Generated base class that injects {@link ShelvesOnDetailAty} once a context is available.
 */
public abstract class Hilt_ShelvesOnDetailAty extends BaseActivity implements GeneratedComponentManager {
  /**
   * Volatile so the unlocked first check in componentManager sees a fully assigned manager written
   * by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Null until onCreate reaches initSavedStateHandleHolder, hence the null test in onDestroy.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Flipped to true before the injector runs, so later calls to inject return without injecting
   * again.
   */
  private boolean injected = false;

  public Hilt_ShelvesOnDetailAty() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked locking: the second null test inside the lock stops two threads from each
   * creating a manager.
   */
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

  /**
   * Creates a new component manager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // The holder gets the activity's default creation extras only when it reports itself invalid;
    // otherwise its existing extras stay in place.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((ShelvesOnDetailAty_GeneratedInjector) generatedComponent())
      .injectShelvesOnDetailAty((ShelvesOnDetailAty) this);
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
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
