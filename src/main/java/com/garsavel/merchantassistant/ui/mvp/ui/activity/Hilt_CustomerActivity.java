/*
 * Wires CustomerActivity into Hilt: its fields are injected and its default view-model factory is
 * Hilt's. A constructor-registered listener calls inject when the context is ready, and inject
 * casts the component of a lazily created ActivityComponentManager to the CustomerActivity
 * injector. onCreate stores the manager's SavedStateHandleHolder after super.onCreate, and
 * onDestroy clears it.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import com.garsavel.merchantassistant.base.BaseActivity;

/**
 * The runtime object must be a CustomerActivity, since inject casts this to that type.
 */
public abstract class Hilt_CustomerActivity extends BaseActivity implements GeneratedComponentManager {
  /**
   * Volatile, so the manager built under the lock is seen fully built by other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_CustomerActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The listener is added in the constructor so injection starts as soon as the context exists,
    // with no subclass call.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    }
);
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
    // Only an invalid holder receives the default creation extras; a valid one keeps its own.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Drop the extras kept by the holder.
    if (savedStateHandleHolder != null) {
      // Skipped when the field was never assigned, for example if destroy precedes
      // initSavedStateHandleHolder.
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory receives the inherited factory as its delegate.
    return DefaultViewModelFactories.getActivityFactory(
      this,
      super.getDefaultViewModelProviderFactory()
    );
  }

  /**
   * @return The {@link ActivityComponentManager}.
   **/
  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the first check avoids the lock after creation, and the second keeps
    // racing threads from building two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Inject the Activity so that it can receive injected fields.
   */
  public void inject() {
    // The flag is set before the injector call, so a re-entrant inject returns at once.
    if (!injected) {
      injected = true;
      ((CustomerActivity_GeneratedInjector) generatedComponent()).injectCustomerActivity((CustomerActivity) this);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }
}
