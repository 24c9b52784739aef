package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

/**
 * Abstract base; inject() casts this to YoupiPaymentSettingActivity, so that must be the concrete
 * type.
 */
public abstract class Hilt_YoupiPaymentSettingActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private jg.k_2 savedStateHandleHolder;
    private volatile jg.b_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

  public Hilt_YoupiPaymentSettingActivity() {
    super();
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
    savedStateHandleHolder = lazyComponentManager().b();
    if (savedStateHandleHolder.a()) {
      savedStateHandleHolder.b(getDefaultViewModelCreationExtras());
    }
  }


  @Override
  final public Object generatedComponent() {
      return lazyComponentManager().generatedComponent();
  }

  public dagger.hilt.internal.GeneratedComponentManagerHolder componentManager() {
      return lazyComponentManager();
  }

  public jg.b_2 createComponentManager() {
    return new jg.b_2(this);
  }

  public void inject() {
    // Flag set first so repeated or re-entrant calls skip injection.
    if (!injected) {
      injected = true;
      ((YoupiPaymentSettingActivity_GeneratedInjector) generatedComponent()).injectYoupiPaymentSettingActivity((YoupiPaymentSettingActivity) this);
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
      // Placed after super.onCreate so the base activity is fully created first.
      initSavedStateHandleHolder();
  }
  @Override
  public void onDestroy() {
    super.onDestroy();
      // The holder is null until onCreate assigns it.
      if(savedStateHandleHolder!=null) {
          savedStateHandleHolder.a = null;
      }
  }
  
  final public jg.b_2 lazyComponentManager() {
    // Volatile field with a locked recheck: at most one manager, and readers never see a
    // half-built one.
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
