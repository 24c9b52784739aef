package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemclass;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.k1_2;

import com.garsavel.merchantassistant.base.BaseActivity;

import app.di2.k_2;

import kotlin.collections.q_2;

public abstract class Hilt_FreshPurchaseItemClassGroupDetailActivity extends BaseActivity implements kg.b_2 {
  private volatile jg.b_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private k_2 savedStateHandleHolder;

  public Hilt_FreshPurchaseItemClassGroupDetailActivity() {
    // The listener is registered in the constructor, so injection is driven by the listener
    // firing. Subclasses need no explicit call to inject().
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new i.b_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public kg.b_2 componentManager() {
    return componentManagerInstance();
  }

  /**
   * Creates the component manager for this activity.
   *
   * @return a new component manager
   */
  public jg.b_2 createComponentManager() {
    return new jg.b_2(this);
  }

  /**
   * Returns the component manager, creating it lazily on first use.
   *
   * @return the component manager
   */
  public final jg.b_2 componentManagerInstance() {
    // This is double-checked locking. The volatile field plus the lock mean only one manager is
    // ever stored, even if threads race. Later calls skip the lock once the field is set.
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
  public final Object generatedComponent() {
    return componentManagerInstance().generatedComponent();
  }

  @Override
  public k1_2 getDefaultViewModelProviderFactory() {
    return q_2.C(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = componentManagerInstance().b();
    if (savedStateHandleHolder.a()) {
      savedStateHandleHolder.b(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The field stays null if onCreate never reached initSavedStateHandleHolder. This check keeps
    // onDestroy from throwing NullPointerException in that case.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a = null;
    }
  }

  public void inject() {
    // The flag is set before the component call. Repeat calls do nothing, and an injection that
    // throws is not retried.
    if (!injected) {
      injected = true;
      ((FreshPurchaseItemClassGroupDetailActivity_GeneratedInjector) generatedComponent()).injectFreshPurchaseItemClassGroupDetailActivity((FreshPurchaseItemClassGroupDetailActivity) this);
    }
  }
}
