/*
 * Base activity that attaches dependency injection to the item-class group detail screen. The
 * constructor registers a context listener that triggers inject, which asks the lazily created
 * component manager's component to fill the subclass's fields. It also routes the default
 * ViewModel factory through the activity component. It keeps a SavedStateHandleHolder from
 * onCreate until onDestroy.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemclass;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_FreshPurchaseItemClassGroupDetailActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null check in componentManagerInstance sees a manager fully assigned
   * by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that a repeated context-available callback does not inject the fields twice.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_FreshPurchaseItemClassGroupDetailActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registering in the constructor makes sure the listener is in place when the context becomes
    // available, which is the point at which inject runs.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public ActivityComponentManager componentManager() {
    return componentManagerInstance();
  }

  /**
   * Creates the component manager for this activity.
   *
   * @return a new component manager
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Returns the component manager, creating it lazily on first use.
   *
   * @return the component manager
   */
  public final ActivityComponentManager componentManagerInstance() {
    // The outer test skips the lock once the manager exists; the inner test stops two threads that
    // both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInstance().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the framework factory so ViewModels requested by this activity can be built through
    // the injection component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = componentManagerInstance().getSavedStateHandleHolder();
    // Extras are supplied only when the holder reports itself invalid; a valid holder is left
    // unchanged.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder is still null if onDestroy runs without onCreate having reached
    // initSavedStateHandleHolder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the component call, so an inject call made again during injection
      // is ignored.
      injected = true;
      ((FreshPurchaseItemClassGroupDetailActivity_GeneratedInjector) generatedComponent()).injectFreshPurchaseItemClassGroupDetailActivity((FreshPurchaseItemClassGroupDetailActivity) this);
    }
  }
}
