/*
 * Adds Hilt injection to the payment setting screen on top of the non-generic BaseActivity.
 * inject() runs from a context-available listener set up in the constructor. It passes this
 * activity to the injector obtained from a lazily created ActivityComponentManager. That manager
 * also supplies the SavedStateHandleHolder prepared in onCreate and cleared in onDestroy, and the
 * view model factory is wrapped for Hilt.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_YoupiPaymentSettingActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Assigned in onCreate; onDestroy checks it for null before clearing.
     */
    private SavedStateHandleHolder savedStateHandleHolder;
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

  public Hilt_YoupiPaymentSettingActivity() {
    super();
    _initHiltInternal();
  }


  private void _initHiltInternal() {

    // The listener is registered now, but injection waits until a context exists.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = lazyComponentManager().getSavedStateHandleHolder();
    // A holder that is not invalid already has extras and is left untouched; otherwise it receives
    // getDefaultViewModelCreationExtras().
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }


  @Override
  final public Object generatedComponent() {
      return lazyComponentManager().generatedComponent();
  }

  public ActivityComponentManager componentManager() {
      return lazyComponentManager();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // The flag keeps inject() from running twice; the cast below requires the instance to be a
      // YoupiPaymentSettingActivity.
      injected = true;
      ((YoupiPaymentSettingActivity_GeneratedInjector) generatedComponent()).injectYoupiPaymentSettingActivity((YoupiPaymentSettingActivity) this);
    }

  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates to the super factory for view models Hilt does not provide.
    return DefaultViewModelFactories.getActivityFactory(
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
      if(savedStateHandleHolder!=null) {
          savedStateHandleHolder.clear();
      }
  }
  
  final public ActivityComponentManager lazyComponentManager() {
    // The unlocked check first keeps later calls cheap; the lock covers only creation.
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
