/*
 * Hooks SelectShelfActivity, a BaseSelectActivity over a Serializable item type T, into Hilt. A
 * context-available listener registered in the constructor calls inject(), which casts the lazily
 * built component to SelectShelfActivity_GeneratedInjector and passes it the activity. The default
 * view model factory is wrapped by Hilt's. onCreate fetches the SavedStateHandleHolder after
 * super.onCreate and seeds it with the default extras if it is invalid, and onDestroy clears it
 * after super.onDestroy.
 */
package com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.ui.mvvm.base.BaseSelectActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import java.io.Serializable;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SelectShelfActivity<T extends Serializable> extends BaseSelectActivity<T> implements GeneratedComponentManager<Object> {
  /**
   * Private monitor for componentManager(), kept apart from the activity's own monitor.
   */
  private final Object componentManagerLock = new Object();

  /**
   * volatile, so the unlocked null check in componentManager() reads a completely constructed
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Ensures the component injects this activity no more than once.
   */
  private boolean injected = false;

  /**
   * Assigned in onCreate; it stays null if the activity is destroyed before that point.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_SelectShelfActivity() {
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
    // Extras are seeded only into an invalid holder, leaving a valid one unchanged.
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
    // Hilt's activity factory wraps the one from BaseSelectActivity's chain, so injected view
    // models resolve here.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Set before calling the component, so a nested inject() call is a no-op.
      injected = true;
      ((SelectShelfActivity_GeneratedInjector) generatedComponent())
          .injectSelectShelfActivity((SelectShelfActivity) this);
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
    // The null check handles destruction before initSavedStateHandleHolder ran.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
