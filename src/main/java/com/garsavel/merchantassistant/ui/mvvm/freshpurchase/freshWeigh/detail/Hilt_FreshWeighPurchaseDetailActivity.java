/*
 * Base class that wires Hilt injection into FreshWeighPurchaseDetailActivity. The constructor
 * registers a context-available listener, so inject runs once the activity's context becomes
 * available. inject casts the lazily built component to the injector interface and fills the
 * subclass. onCreate then attaches a SavedStateHandleHolder and onDestroy clears it. The view
 * model factory is wrapped so Hilt view models can be created.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_FreshWeighPurchaseDetailActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Guards inject so the component fills the activity at most once, even if inject is called
   * again.
   */
  private boolean injected;

  public Hilt_FreshWeighPurchaseDetailActivity() {
    injected = false;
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
    savedStateHandleHolder = lazyComponentManager().getSavedStateHandleHolder();
    // Extras are supplied only when the holder reports itself invalid. A valid holder is left as
    // it is.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  /**
   * Creates the component manager on first use, guarded by {@code componentManagerLock}.
   */
  public final ActivityComponentManager lazyComponentManager() {
    // The volatile field lets this unlocked read skip the lock once the manager exists. The second
    // check inside the lock keeps two threads from each building a manager.
    if (componentManager == null) {
      synchronized(componentManagerLock) {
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

  public void inject() {
    if (!injected) {
      injected = true;
      FreshWeighPurchaseDetailActivity_GeneratedInjector injector = (FreshWeighPurchaseDetailActivity_GeneratedInjector) generatedComponent();
      // The cast assumes this object is the concrete detail activity, so only that subclass can be
      // injected through this path.
      FreshWeighPurchaseDetailActivity freshWeighPurchaseDetailActivity = (FreshWeighPurchaseDetailActivity) this;
      injector.injectFreshWeighPurchaseDetailActivity(freshWeighPurchaseDetailActivity);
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
    // The holder is null if onCreate never reached initSavedStateHandleHolder, so this check
    // avoids a NullPointerException.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public ActivityComponentManager componentManager() {
    return lazyComponentManager();
  }
}
