/*
 * Adds Hilt injection to the wholesale order detail screen on top of BaseOrderDetailAty. The
 * constructor registers a context listener that calls inject(), which reaches the injector through
 * the lazily built ActivityComponentManager. onCreate binds a SavedStateHandleHolder from that
 * same manager, and onDestroy clears it. The default view model factory is wrapped so Hilt view
 * models can be built.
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
 * 批发销售订单 详情页
 */
abstract class Hilt_WholeSaleOrdersDetailActivity<T extends DetailBean, P extends BaseViewModel> extends BaseOrderDetailAty<T, P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private SavedStateHandleHolder savedStateHandleHolder;
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before injecting, so a repeated context callback cannot inject the members a second
     * time.
     */
    private boolean injected = false;

  public Hilt_WholeSaleOrdersDetailActivity() {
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
    // An invalid holder lacks extras, so it is given the activity's default creation extras before
    // view models read saved state.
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
    // Because of the cast to the concrete subclass below, any other subclass fails here with a
    // ClassCastException.
    if (!injected) {
      injected = true;
      ((WholeSaleOrdersDetailActivity_GeneratedInjector) generatedComponent()).injectWholeSaleOrdersDetailActivity((WholeSaleOrdersDetailActivity) this);
    }

  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-aware factory that hands view models it does not provide to the super factory passed as
    // the delegate.
    return DefaultViewModelFactories.getActivityFactory(
      this,
      super.getDefaultViewModelProviderFactory());

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
      // Runs after super.onCreate, so the holder is taken from an activity whose base setup is
      // complete.
      initSavedStateHandleHolder();
  }
  @Override
  public void onDestroy() {
    super.onDestroy();
      // The holder is still null if destruction comes before onCreate has assigned it.
      if(savedStateHandleHolder!=null) {
          savedStateHandleHolder.clear();
      }
  }
  
  final public ActivityComponentManager lazyComponentManager() {
    // The first call finds null, locks, checks again and creates the manager; later calls return
    // the stored manager without locking.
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
