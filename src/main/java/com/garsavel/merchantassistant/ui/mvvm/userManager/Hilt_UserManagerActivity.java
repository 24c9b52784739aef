/*
 * Hilt base class that UserManagerActivity extends. It lazily builds one ActivityComponentManager
 * per activity and injects the activity once, from a listener that the constructor registers to
 * fire when the context becomes available. onCreate takes the SavedStateHandleHolder from that
 * same manager and fills in missing creation extras, and onDestroy clears it. ViewModel creation
 * is sent through Hilt's activity factory, so the activity's ViewModels and its injection share
 * one component.
 */
package com.garsavel.merchantassistant.ui.mvvm.userManager;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_UserManagerActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a thread that reads it outside the lock sees either null or a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injection runs, so a second call to inject does nothing.
   */
  private boolean injected = false;

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public Hilt_UserManagerActivity() {
    super();
    _initHiltInternal();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Not final, so a subclass can supply a different manager. componentManager calls it at most
   * once per instance, because the call only happens under the lock while the field is still null.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The outer check skips the lock once the manager exists. The inner check stops a thread that
    // waited on the lock from replacing the manager that another thread just created.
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory, so Hilt-annotated ViewModels are built from the component and
    // all other ViewModels fall back to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    // When the holder reports itself invalid (it has no extras), it is given this activity's
    // default creation extras, which it needs to build SavedStateHandles.
    savedStateHandleHolder = (componentManager().getSavedStateHandleHolder());
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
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
    // The holder is only assigned in onCreate, so it is still null if the activity is destroyed
    // before initSavedStateHandleHolder has run.
    if (savedStateHandleHolder != null) {
      // Release the creation extras held for this activity
      savedStateHandleHolder.clear();
    }
  }

  /**
   * Casts the component to the injector interface and this to UserManagerActivity. Both casts hold
   * only when the concrete activity is UserManagerActivity.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((UserManagerActivity_GeneratedInjector) generatedComponent()).injectUserManagerActivity((UserManagerActivity) this);
    }
  }
}
