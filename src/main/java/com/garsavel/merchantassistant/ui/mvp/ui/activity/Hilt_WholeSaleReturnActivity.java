/*
 * Wires Hilt injection into the wholesale return order list, which otherwise behaves as
 * BaseOrderListAty<T, P>. A context-available listener triggers inject(), which casts the
 * component from the shared ActivityComponentManager to the injector and passes this activity in.
 * The same manager provides the SavedStateHandleHolder that is bound in onCreate and cleared in
 * onDestroy. The factory override builds Hilt view models and leaves the rest to the base factory.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseViewModel;
import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.net.response.MasterBean;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * 批发退货订单
 */
abstract class Hilt_WholeSaleReturnActivity<T extends MasterBean, P extends BaseViewModel>
    extends BaseOrderListAty<T, P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Null from construction until onCreate assigns it.
     */
    private SavedStateHandleHolder savedStateHandleHolder;
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

  public Hilt_WholeSaleReturnActivity() {
    super();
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
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }


  @Override
  final public Object generatedComponent() {
      // Returns the component that the injector cast in inject() depends on; final, so subclasses
      // cannot substitute another.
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
      // Only a WholeSaleReturnActivity instance passes the cast below.
      injected = true;
      ((WholeSaleReturnActivity_GeneratedInjector) generatedComponent()).injectWholeSaleReturnActivity((WholeSaleReturnActivity) this);
    }

  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
      this,
      super.getDefaultViewModelProviderFactory());

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
      // Ordered after super.onCreate, so the extras read here come from an activity whose base
      // setup has run.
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
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // The second null check inside the lock stops two racing threads from each creating a
          // manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
