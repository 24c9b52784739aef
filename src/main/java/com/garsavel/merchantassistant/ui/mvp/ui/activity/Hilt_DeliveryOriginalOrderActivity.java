/*
 * Gives DeliveryOriginalOrderActivity Hilt field injection and Hilt's view-model factory on top of
 * BaseActivity. A constructor-registered listener calls inject when the context becomes available,
 * and inject casts the component of a lazily built ActivityComponentManager to the matching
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
 * The runtime object must be a DeliveryOriginalOrderActivity, since inject casts this to that
 * type.
 */
public abstract class Hilt_DeliveryOriginalOrderActivity extends BaseActivity implements GeneratedComponentManager {
  /**
   * Volatile, so a thread reading a non-null value sees the fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_DeliveryOriginalOrderActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Added in the constructor so injection starts once the context exists, without a subclass
    // call.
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
    // Extras are supplied only while the holder reports itself invalid.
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
    // Reached only through getComponentManager under the lock, so an override runs at most once
    // per instance.
    return new ActivityComponentManager(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Drop the extras kept by the holder.
    if (savedStateHandleHolder != null) {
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
    // Double-checked locking: the first check avoids the lock after creation, and the second stops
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
      ((DeliveryOriginalOrderActivity_GeneratedInjector) generatedComponent()).injectDeliveryOriginalOrderActivity((DeliveryOriginalOrderActivity) this);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }
}
