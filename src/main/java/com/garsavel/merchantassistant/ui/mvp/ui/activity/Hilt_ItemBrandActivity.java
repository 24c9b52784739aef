/*
 * Wires dependency injection and component-backed view model creation into ItemBrandActivity, a
 * BaseActivity subclass. The constructor registers a listener that calls inject() once the context
 * is available, and the injector runs at most once per instance. The ActivityComponentManager is
 * built lazily with double-checked locking and is shared by injection, the SavedStateHandleHolder
 * set up in onCreate, and the wrapped view model factory. onDestroy clears the holder if onCreate
 * assigned it.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import com.garsavel.merchantassistant.base.BaseActivity;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ItemBrandActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder savedStateHandleHolder;

  private final Object componentManagerLock = new Object();

  /**
   * Only inject() reads or sets this flag.
   */
  private boolean injected = false;

  public Hilt_ItemBrandActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered during construction, before any lifecycle callback, so the listener is in place
    // when the context becomes available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = obtainComponentManager().getSavedStateHandleHolder();
    // Hand the default view model creation extras to the holder when its check passes
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  public ActivityComponentManager componentManager() {
    return obtainComponentManager();
  }

  /**
   * Public and not final, so a subclass could supply its own manager; obtainComponentManager
   * caches whatever this returns.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return obtainComponentManager().generatedComponent();
  }

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    // Runs the superclass teardown before clearing the holder.
    super.onDestroy();
    // Clear the value kept by the holder
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((ItemBrandActivity_GeneratedInjector) generatedComponent()).injectItemBrandActivity((ItemBrandActivity) this);
    }
  }

  /**
   * Creates the component manager lazily.
   */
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
}
