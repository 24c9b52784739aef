/*
 * Adds Hilt member injection to the wholesale sales record list, leaving list behaviour to
 * BaseOrderListAty<T, P>. Construction only registers a context listener. The actual injection
 * happens when that listener calls inject(), and the component manager is built on demand.
 * onCreate then fetches the SavedStateHandleHolder from the manager, supplying creation extras if
 * needed, and onDestroy clears it.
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
 * 销售记录
 */
abstract class Hilt_WholeSaleSalesActivity<T extends MasterBean, P extends BaseViewModel>
    extends BaseOrderListAty<T, P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Written once under componentManagerLock and only read after that.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

  public Hilt_WholeSaleSalesActivity() {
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
      // Supplies the default view model creation extras to a holder marked invalid; a valid holder
      // is left as it is.
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }


  @Override
  final public Object generatedComponent() {
      return lazyComponentManager().generatedComponent();
  }

  public ActivityComponentManager componentManager() {
      // The same instance that generatedComponent() uses, since both go through
      // lazyComponentManager.
      return lazyComponentManager();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // Marked before injecting, so later calls skip the block entirely.
      injected = true;
      ((WholeSaleSalesActivity_GeneratedInjector) generatedComponent()).injectWholeSaleSalesActivity((WholeSaleSalesActivity) this);
    }

  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-aware wrapper around the super factory.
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
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Created through the overridable createComponentManager, so a subclass can supply its
          // own manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
