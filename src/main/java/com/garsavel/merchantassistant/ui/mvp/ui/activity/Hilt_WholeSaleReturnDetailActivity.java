/*
 * Provides Hilt injection for the wholesale return detail screen, built on BaseOrderDetailAty<T,
 * P>. Every path to the component goes through lazyComponentManager, so injection,
 * generatedComponent(), componentManager() and the saved-state holder share one
 * ActivityComponentManager. Injection waits for the context callback registered in the
 * constructor. The holder is set up in onCreate and cleared in onDestroy.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseViewModel;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.net.response.DetailBean;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * 批发退货订单 详情
 */
abstract class Hilt_WholeSaleReturnDetailActivity<T extends DetailBean, P extends BaseViewModel> extends BaseOrderDetailAty<T, P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private SavedStateHandleHolder savedStateHandleHolder;
    private volatile ActivityComponentManager componentManager;
    /**
     * A dedicated lock object that guards only the one-time creation of componentManager.
     */
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

  public Hilt_WholeSaleReturnDetailActivity() {
    super();
    _initHiltInternal();
  }


  private void _initHiltInternal() {

    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // May be reached more than once; inject() itself ignores repeat calls.
        inject();
      }
    });
  }
  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = lazyComponentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
      // Only an invalid holder is given extras, so a holder that already carries them keeps its
      // own.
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

  /**
   * lazyComponentManager calls this at most once per instance, inside its lock.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((WholeSaleReturnDetailActivity_GeneratedInjector) generatedComponent()).injectWholeSaleReturnDetailActivity((WholeSaleReturnDetailActivity) this);
    }

  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the base factory as the delegate, so view models that are not Hilt view models still
    // come from it.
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
          // The clear runs after super.onDestroy, and only if onCreate got far enough to assign
          // the holder.
          savedStateHandleHolder.clear();
      }
  }
  
  final public ActivityComponentManager lazyComponentManager() {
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
