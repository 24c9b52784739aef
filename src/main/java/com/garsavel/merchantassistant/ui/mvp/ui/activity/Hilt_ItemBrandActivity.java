package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import com.garsavel.merchantassistant.base.BaseActivity;

/**
 * Injection base for ItemBrandActivity; inject() casts this to that class, so only it may extend
 * this one.
 */
public abstract class Hilt_ItemBrandActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked read in obtainComponentManager never sees a half-built manager.
   */
  private volatile jg.b_2 componentManager;

  private jg.k_2 savedStateHandleHolder;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_ItemBrandActivity() {
    // Registered in the constructor so subclasses need no extra call to be injected.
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

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = obtainComponentManager().b();
    // Hand the default view model creation extras to the holder when its check passes
    if (savedStateHandleHolder.a()) {
      savedStateHandleHolder.b(getDefaultViewModelCreationExtras());
    }
  }

  public dagger.hilt.internal.GeneratedComponentManagerHolder componentManager() {
    return obtainComponentManager();
  }

  public jg.b_2 createComponentManager() {
    return new jg.b_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return obtainComponentManager().generatedComponent();
  }

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keep this after super.onCreate; onDestroy null-checks the holder in case this never ran.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clear the value kept by the holder
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a = null;
    }
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so later calls do nothing, even if this injection
      // throws.
      injected = true;
      ((ItemBrandActivity_GeneratedInjector) generatedComponent()).injectItemBrandActivity((ItemBrandActivity) this);
    }
  }

  /**
   * Creates the component manager lazily.
   */
  public final jg.b_2 obtainComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock so racing threads create only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
