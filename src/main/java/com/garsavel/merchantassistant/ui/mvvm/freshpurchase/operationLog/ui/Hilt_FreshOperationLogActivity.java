/*
 * Serves as the base activity that wires FreshOperationLogActivity into Hilt. A context-available
 * listener, registered in the constructor, triggers inject once, and inject casts the lazily
 * created component to FreshOperationLogActivity_GeneratedInjector. The same
 * ActivityComponentManager also supplies the SavedStateHandleHolder that is set up in onCreate and
 * cleared in onDestroy.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.operationLog.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_FreshOperationLogActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  /**
   * volatile, so the double-checked locking in getComponentManager publishes a fully built manager
   * to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * This represents whether the activity was injected.
   */
  private boolean injected = false;

  /**
   * Set in onCreate and cleared in onDestroy; the null check there covers a destroy where onCreate
   * never assigned it.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_FreshOperationLogActivity() {
    super();
    // Runs during construction, before any context exists, so injection waits for the listener
    // instead of happening here.
    _initHiltInternal();
  }

  public ActivityComponentManager componentManager() {
    return getComponentManager();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes this activity and the superclass's default factory on to DefaultViewModelFactories.getActivityFactory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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

  public void inject() {
    // The flag makes inject run only once: a second context-available callback or a direct call
    // does nothing.
    if (!injected) {
      injected = true;
      ((FreshOperationLogActivity_GeneratedInjector) generatedComponent()).injectFreshOperationLogActivity(((FreshOperationLogActivity) (this)));
    }
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
    // Extras are set only when the holder reports itself invalid, so a holder that is already
    // valid keeps its existing extras.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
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

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the unsynchronized read skips the lock once the manager exists, and
    // the second check inside the lock stops two threads from each creating one.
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
