/*
 * Gives the wholesale payment screen Hilt injection over BaseDaggerActivity<P>. Injection is tied
 * to the context becoming available, not to the constructor. A single ActivityComponentManager,
 * created on first use, serves injection, the component accessor and the saved-state holder. The
 * holder lives from onCreate to onDestroy, and the default view model factory is wrapped for Hilt.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseDaggerActivity;
import com.garsavel.merchantassistant.base.BaseViewModel;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class Hilt_WholeSalePaymentActivity<P extends BaseViewModel> extends BaseDaggerActivity<P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile so that threads which skip the lock still see a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

  public Hilt_WholeSalePaymentActivity() {
    super();
    _initHiltInternal();
  }


  private void _initHiltInternal() {

    // Defers inject() because during construction the activity has no context attached yet.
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
      // Fills in missing extras with the default creation extras, so view models backed by a
      // SavedStateHandle can be created.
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
      // The flag flips before the call, so injection is attempted once per instance.
      injected = true;
      ((WholeSalePaymentActivity_GeneratedInjector) generatedComponent()).injectWholeSalePaymentActivity((WholeSalePaymentActivity) this);
    }

  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models Hilt does not know fall through to the super factory given as the delegate.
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
      // Skips the clear when onCreate never assigned the holder.
      if(savedStateHandleHolder!=null) {
          savedStateHandleHolder.clear();
      }
  }
  
  final public ActivityComponentManager lazyComponentManager() {
    // The fast path reads the volatile field without locking; the lock is taken only while the
    // manager is unset.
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
