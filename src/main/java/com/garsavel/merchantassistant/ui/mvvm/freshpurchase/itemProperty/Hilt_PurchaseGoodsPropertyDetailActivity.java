/*
 * Base activity that injects dependencies into the property detail screen and manages its
 * saved-state holder. A context-available listener added in the constructor triggers injection,
 * which goes through a component manager created on first use and cast to the matching injector
 * interface. In onCreate the same manager supplies the saved-state holder, which receives default
 * creation extras only when invalid, and onDestroy clears it. View model lookups use a factory
 * wrapped around the default one.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_PurchaseGoodsPropertyDetailActivity extends BaseActivity implements
    dagger.hilt.internal.GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  private final Object componentManagerLock = new Object();

  /**
   * Written once under the lock and read without it, which is why it is volatile.
   */
  private volatile ActivityComponentManager componentManager;

  private boolean injected = false;

  public Hilt_PurchaseGoodsPropertyDetailActivity() {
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

  @Override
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

  /**
   * componentManager calls this only while holding the lock and only when no manager exists yet.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Guards against injecting twice if the listener is notified more than once.
    if (!injected) {
      injected = true;
      ((PurchaseGoodsPropertyDetailActivity_GeneratedInjector) generatedComponent()).injectPurchaseGoodsPropertyDetailActivity((PurchaseGoodsPropertyDetailActivity) this);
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
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // Only an invalid holder receives the activity's default extras; a valid holder keeps what it
    // already has.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }
}
