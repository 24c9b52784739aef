/*
 * Adds Hilt field injection to a BaseOrderListAty subclass. A listener registered in the
 * constructor calls inject() when the context becomes available, which injects through the lazily
 * created ActivityComponentManager's component cast to DeliveryReturnInActivity_GeneratedInjector.
 * onCreate fetches a SavedStateHandleHolder from that manager and onDestroy clears it, while
 * ViewModel lookups use a Hilt factory wrapping the parent's default one.
 */
package com.garsavel.merchantassistant.ui.mvvm.deliveryReturnIn;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseViewModel;
import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.net.response.MasterBean;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_DeliveryReturnInActivity<T extends MasterBean,P extends BaseViewModel> extends BaseOrderListAty<T,P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private final Object componentManagerLock = new Object();

  private volatile ActivityComponentManager componentManager;

  /**
   * Makes inject() run its body once; any later call after the first does nothing.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_DeliveryReturnInActivity() {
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

  public ActivityComponentManager componentManager() {
    return getComponentManager();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    // Wraps the parent's default factory so Hilt-bound ViewModels come from the activity component
    // and all others fall back to the parent factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call during injection also returns
      // early.
      injected = true;
      ((DeliveryReturnInActivity_GeneratedInjector) generatedComponent()).injectDeliveryReturnInActivity((DeliveryReturnInActivity) this);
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
    // The holder is only assigned in onCreate, so this check covers a destroy reached without it
    // being set.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
    // An invalid holder is given this activity's default ViewModel creation extras; a valid one
    // keeps what it already has.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets the unlocked fast path see a fully built
    // manager, and the lock keeps concurrent first calls from creating two managers.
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
