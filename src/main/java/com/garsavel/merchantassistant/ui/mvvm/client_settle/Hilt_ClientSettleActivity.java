/*
 * Base class that wires a ClientSettleActivity into Hilt. The constructor registers a listener
 * that injects once the activity receives its Context, which ComponentActivity dispatches inside
 * onCreate, so fields are injected before super.onCreate returns to the subclass. The component
 * manager is built lazily and shared. After onCreate the SavedStateHandleHolder is fetched and
 * primed with creation extras, and onDestroy clears it.
 */
package com.garsavel.merchantassistant.ui.mvvm.client_settle;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Hilt 生成的注入基类（继承 BaseActivity）。
 */
public abstract class Hilt_ClientSettleActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked creation in lazyComponentManager publishes a fully built
   * manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Set before the injector call, so a repeated context-available event does not inject twice.
   */
  private boolean injected = false;

  public Hilt_ClientSettleActivity() {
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
    savedStateHandleHolder = lazyComponentManager().getSavedStateHandleHolder();
    boolean withExtras = savedStateHandleHolder.isInvalid();
    // An invalid holder is given this activity's default creation extras; a valid one is left as
    // it is.
    if (withExtras) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  public ActivityComponentManager componentManager() {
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
    // Hands the superclass factory to Hilt's activity factory as its delegate, so Hilt-built
    // ViewModels such as ClientSettleViewModel can be obtained.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((ClientSettleActivity_GeneratedInjector) generatedComponent()).injectClientSettleActivity((ClientSettleActivity) this);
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
    SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
    // The holder is still null if the activity is destroyed before initSavedStateHandleHolder ran.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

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
