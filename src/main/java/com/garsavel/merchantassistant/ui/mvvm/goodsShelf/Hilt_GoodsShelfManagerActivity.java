/*
 * Base activity that connects GoodsShelfManagerActivity to Hilt. Injection is requested when the
 * context becomes available and runs at most once. The component manager is created lazily under
 * double-checked locking. onCreate takes the saved-state holder from that manager, and onDestroy
 * clears it.
 */
package com.garsavel.merchantassistant.ui.mvvm.goodsShelf;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_GoodsShelfManagerActivity extends BaseActivity implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject, so a repeated context-available signal or a direct call does not inject the
   * members a second time.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_GoodsShelfManagerActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered from the constructor, where no Context exists yet; the listener defers injection
    // until the activity has one.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Takes the holder from the component manager and gives it the default
   * view-model creation extras when it has none yet.
   */
  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  public GeneratedComponentManager componentManager() {
    return activityComponentManager();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so view models requested by this activity can come from Hilt,
    // with the superclass factory passed in as the fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the component call. The cast to GoodsShelfManagerActivity means
      // only that activity may extend this class.
      injected = true;
      ((GoodsShelfManagerActivity_GeneratedInjector) generatedComponent()).injectGoodsShelfManagerActivity((GoodsShelfManagerActivity) this);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate. activityComponentManager returns the manager already made during
    // injection, or builds one here.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The null check covers a destroy without a completed onCreate, where the holder was never
    // assigned.
    if (savedStateHandleHolder != null) {
        savedStateHandleHolder.clear();
    }
  }

  /**
   * Double-checked lazy creation. The volatile field lets the unlocked first read see a fully
   * built manager. The second check inside the lock stops two threads from each creating one.
   */
  public final ActivityComponentManager activityComponentManager() {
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
