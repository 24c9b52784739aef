/*
 * Connects ShelfInventoryQueryAty to Hilt injection. The constructor registers a context-available
 * listener, so inject() runs when the activity's context becomes available. One
 * ActivityComponentManager is created lazily and shared by injection, generatedComponent() and the
 * saved-state holder. onCreate fills that holder and onDestroy clears it.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * 由 Hilt 生成的抽象基类，为 {@link ShelfInventoryQueryAty} 提供注入所需的样板代码。
 *
 * <p><b>注意：此类为 Hilt 自动生成代码，请勿修改。</b></p>
 */
public abstract class Hilt_ShelfInventoryQueryAty extends BaseActivity implements GeneratedComponentManager {
  /**
   * Volatile so that the double-checked locking in componentManagerInternal publishes a fully
   * built manager to every thread.
   */
  private volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder savedStateHandleHolder;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject() a one-time step even if the context-available callback fires more than once.
   */
  private boolean injected = false;

  public Hilt_ShelfInventoryQueryAty() {
    _initHiltInternal();
  }

  public GeneratedComponentManager componentManager() {
    return componentManagerInternal();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that Hilt view models are built through the activity component,
    // with superFactory as the fallback.
    ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getActivityFactory(this, superFactory);
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so a nested call made during injection returns
      // at once.
      injected = true;
      ((ShelfInventoryQueryAty_GeneratedInjector) generatedComponent()).injectShelfInventoryQueryAty((ShelfInventoryQueryAty) this);
    }
  }
  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate; an invalid holder is given the default creation extras so that a
    // SavedStateHandle can be built for view models.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder is still null if initSavedStateHandleHolder never ran, so the check avoids a
    // NullPointerException.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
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
    savedStateHandleHolder = componentManagerInternal().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(
          getDefaultViewModelCreationExtras());
    }
  }

  public final ActivityComponentManager componentManagerInternal() {
    // The unlocked check skips the lock once the manager exists; the second check inside the lock
    // stops two threads from each creating a manager.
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
