/*
 * Connects BomListSelectAty, on top of BaseSelectActivity, to Hilt dependency injection. The
 * constructor registers a context-available listener that calls inject(). inject() runs its body
 * once: it casts the component to BomListSelectAty_GeneratedInjector and passes this activity to
 * it. onCreate then takes the SavedStateHandleHolder from the same lazily built
 * ActivityComponentManager, and onDestroy clears it. The default ViewModel factory is wrapped by
 * Hilt's activity factory so Hilt can supply ViewModels.
 */
package com.garsavel.merchantassistant.ui.mvvm.workOrder.bomList;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.ui.mvvm.base.BaseSelectActivity;

import java.io.Serializable;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_BomListSelectAty<T extends Serializable> extends BaseSelectActivity<T> implements
        GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unsynchronized first null check in getComponentManager sees a fully
   * constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps inject() from injecting fields a second time if the context-available callback fires
   * again.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_BomListSelectAty() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();

    // Only an invalid holder receives the default ViewModel creation extras; a valid holder keeps
    // its current state.
    if(savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  public ActivityComponentManager componentManager() {
    return getComponentManager();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((BomListSelectAty_GeneratedInjector) generatedComponent()).injectBomListSelectAty(((BomListSelectAty) this));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
     initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Read into a local before the null check; the field is still null if onCreate never reached
    // initSavedStateHandleHolder.
    SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check inside the lock stops two threads that both saw null from each creating
        // a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
