/*
 * Hooks ShelfManagerActivity into Hilt. The constructor registers a context-available listener
 * that triggers inject(). inject() casts the lazily built component to
 * ShelfManagerActivity_GeneratedInjector and injects the activity once. The default view model
 * factory is wrapped by Hilt's activity factory. Around the lifecycle, the SavedStateHandleHolder
 * is fetched and seeded with extras when invalid after super.onCreate, and cleared after
 * super.onDestroy.
 */
package com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ShelfManagerActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  /**
   * Monitor used only for building the component manager.
   */
  private final Object componentManagerLock = new Object();

  /**
   * volatile, because componentManager() reads it outside the lock in its first check.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Flips to true on the first inject(), so later calls do nothing.
   */
  private boolean injected = false;

  /**
   * Holder fetched in onCreate; it stays null if onCreate has not run.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_ShelfManagerActivity() {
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
    this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // When the holder is invalid it is given the activity's default creation extras; otherwise it
    // is left as is.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  // Lazily creates the component manager with double-checked locking.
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

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps BaseActivity's factory with Hilt's, so view models for this activity can be injected.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Set first, so re-entry from within the component call cannot inject again.
      injected = true;
      ((ShelfManagerActivity_GeneratedInjector) generatedComponent())
          .injectShelfManagerActivity((ShelfManagerActivity) this);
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
    // Skips clearing when onCreate never assigned the holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
