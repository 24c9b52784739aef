package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

/**
 * Abstract base for YoupiScreenSettingActivity, the type inject() casts to.
 */
public abstract class Hilt_YoupiScreenSettingActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private jg.k_2 savedStateHandleHolder;
    private volatile jg.b_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

  public Hilt_YoupiScreenSettingActivity() {
    super();
    _initHiltInternal();
  }


  private void _initHiltInternal() {

    // Registered in the constructor so injection is hooked in before any lifecycle callback.
    addOnContextAvailableListener(new i.b_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = lazyComponentManager().b();
    if (savedStateHandleHolder.a()) {
      savedStateHandleHolder.b(getDefaultViewModelCreationExtras());
    }
  }


  @Override
  final public Object generatedComponent() {
      // Final keeps every caller on the single lazily created manager.
      return lazyComponentManager().generatedComponent();
  }

  public dagger.hilt.internal.GeneratedComponentManagerHolder componentManager() {
      return lazyComponentManager();
  }

  public jg.b_2 createComponentManager() {
    return new jg.b_2(this);
  }

  public void inject() {
    // One-shot: the flag blocks a second injection of the same instance.
    if (!injected) {
      injected = true;
      ((YoupiScreenSettingActivity_GeneratedInjector) generatedComponent()).injectYoupiScreenSettingActivity((YoupiScreenSettingActivity) this);
    }

  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
      this,
      super.getDefaultViewModelProviderFactory());

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
      initSavedStateHandleHolder();
  }
  @Override
  public void onDestroy() {
    super.onDestroy();
      // Skipped when onCreate never set the holder.
      if(savedStateHandleHolder!=null) {
          savedStateHandleHolder.a = null;
      }
  }
  
  final public jg.b_2 lazyComponentManager() {
    // Unlocked fast path; the second check under the lock keeps creation to one.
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
