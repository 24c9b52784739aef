/*
 * Hilt base for ClientSettlePayActivity. It lazily creates one ActivityComponentManager, injects
 * the activity once a context is available, keeps the SavedStateHandleHolder from onCreate until
 * onDestroy, and routes default ViewModel creation through Hilt's factory.
 */
package com.garsavel.merchantassistant.ui.mvvm.client_settle.pay;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_ClientSettlePayActivity extends BaseActivity implements GeneratedComponentManager {
  private void _initHiltInternal() {
    // Registered from the constructor so injection runs once the context becomes available during
    // creation, before the subclass uses its members.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Volatile, so the double-checked locking in obtainComponentManager publishes a fully built
   * manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return obtainComponentManager().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return obtainComponentManager();
  }

  public final ActivityComponentManager obtainComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private boolean injected = false;

  /**
   * The injected flag keeps a repeated context callback from injecting twice.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((ClientSettlePayActivity_GeneratedInjector) generatedComponent()).injectClientSettlePayActivity((ClientSettlePayActivity) this);
    }
  }
  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = obtainComponentManager().getSavedStateHandleHolder();
    // The holder only gets the default creation extras when it is not already valid.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  public Hilt_ClientSettlePayActivity() {
    super();
    _initHiltInternal();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null-checked because the holder is only assigned in onCreate.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
