package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

/**
 * Activity base that injects fields once and hands out the component and view-model factory.
 */
public abstract class Hilt_FreshWeighScaleSettingAty extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private volatile jg.b_2 componentManager;

  private final Object componentManagerLock = new Object();

  private jg.k_2 savedStateHandleHolder;

  public Hilt_FreshWeighScaleSettingAty() {
    super();
    // Registered in the constructor so inject() is hooked up before the context becomes available.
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

  /**
   * Guards inject() against repeated context callbacks.
   */
  private boolean injected = false;

  private void initSavedStateHandleHolder() {
    // Runs after super.onCreate; creation extras are passed only when the holder's a() check
    // holds.
    savedStateHandleHolder = componentManager_2().b();
    if (savedStateHandleHolder.a()) {
      savedStateHandleHolder.b(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Skipped when onCreate never set the holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a = null;
    }
  }

  public dagger.hilt.internal.GeneratedComponentManagerHolder componentManager() {
    return componentManager_2();
  }

  public jg.b_2 createComponentManager() {
    return new jg.b_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager_2().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Set before the call, so a re-entrant inject() returns immediately.
      injected = true;
      (((FreshWeighScaleSettingAty_GeneratedInjector) generatedComponent())).injectFreshWeighScaleSettingAty((FreshWeighScaleSettingAty) this);
    }
  }

  public final jg.b_2 componentManager_2() {
    // Double-checked locking: the volatile read avoids the lock once set, and the inner check
    // stops a second manager being created.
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
