/*
 * Base class that wires FreshBranchOrderGenerateSettingActivity into Hilt. The constructor
 * registers a listener that calls inject once a context exists. inject fetches the activity
 * component from a lazily created ActivityComponentManager and uses it to fill the activity's
 * fields. onCreate then attaches a SavedStateHandleHolder taken from the same manager, onDestroy
 * clears that holder, and the default view model factory is replaced by Hilt's activity factory.
 * generatedComponent, componentManager and initSavedStateHandleHolder all share the one manager.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_FreshBranchOrderGenerateSettingActivity extends BaseActivity implements GeneratedComponentManager {
  /**
   * Lock used only while componentManager is first created.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Declared volatile so that a manager built under the lock is fully visible to threads that read
   * it without taking the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Set before the component call in inject, so any repeat call, such as one from a later
   * context-available event, does nothing.
   */
  private boolean injected = false;

  public Hilt_FreshBranchOrderGenerateSettingActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Inject as soon as a context is available.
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
    return activityComponentManager().generatedComponent();
  }

  public final ActivityComponentManager activityComponentManager() {
    // Double-checked creation: the outer test skips the lock once a manager exists, and the inner
    // test stops two first callers from each building a manager.
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  public GeneratedComponentManager componentManager() {
    return activityComponentManager();
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();
    // An invalid holder is given this activity's default view model creation extras, while a valid
    // holder is left unchanged.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Release the extras held for this activity.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory receives the superclass factory as its fallback delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The cast of this to FreshBranchOrderGenerateSettingActivity means only that subclass can
    // pass through here; any other subclass would throw ClassCastException at this point.
    if (!injected) {
      injected = true;
      ((FreshBranchOrderGenerateSettingActivity_GeneratedInjector) generatedComponent()).injectFreshBranchOrderGenerateSettingActivity((FreshBranchOrderGenerateSettingActivity) this);
    }
  }
}
