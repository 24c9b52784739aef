package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseViewModel;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.net.response.DetailBean;

/**
 * 批发退货订单 详情
 */
abstract class Hilt_WholeSaleReturnDetailActivity<T extends DetailBean, P extends BaseViewModel> extends BaseOrderDetailAty<T, P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private jg.k_2 savedStateHandleHolder;
    private volatile jg.b_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

  public Hilt_WholeSaleReturnDetailActivity() {
    super();
    _initHiltInternal();
  }


  private void _initHiltInternal() {

    // The listener fires when a context becomes available, which is when member injection happens.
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

  /**
   * Returns the same lazily built instance as generatedComponent().
   */
  public dagger.hilt.internal.GeneratedComponentManagerHolder componentManager() {
      return lazyComponentManager();
  }

  public jg.b_2 createComponentManager() {
    return new jg.b_2(this);
  }

  public void inject() {
    // Flag set before the cast and call, so re-entry cannot inject twice; a subclass other than
    // WholeSaleReturnDetailActivity fails the cast.
    if (!injected) {
      injected = true;
      ((WholeSaleReturnDetailActivity_GeneratedInjector) generatedComponent()).injectWholeSaleReturnDetailActivity((WholeSaleReturnDetailActivity) this);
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
      if(savedStateHandleHolder!=null) {
          // Skipped when onCreate never assigned the holder.
          savedStateHandleHolder.a = null;
      }
  }
  
  final public jg.b_2 lazyComponentManager() {
    // Volatile plus the second check under the lock ensures one manager, safely published to all
    // threads.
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
