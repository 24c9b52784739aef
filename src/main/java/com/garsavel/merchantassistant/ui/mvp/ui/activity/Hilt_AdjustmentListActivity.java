/*
 * Runs dependency injection once for AdjustmentListActivity on top of BaseDaggerActivity, keeping
 * its ViewModel type parameter P. The constructor registers a context-available listener that
 * calls inject, and ComponentActivity fires it from onCreate. One lazily created component manager
 * is shared by generatedComponent, componentManager, inject and the saved-state holder. onCreate
 * sets up the holder after the superclass has run, onDestroy clears it, and the default ViewModel
 * factory is wrapped with Hilt's so both kinds of ViewModel can be created.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import com.garsavel.merchantassistant.base.BaseDaggerActivity;
import com.garsavel.merchantassistant.base.BaseViewModel;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base class that injects the activity through its generated component.
 */
abstract class Hilt_AdjustmentListActivity<P extends BaseViewModel> extends BaseDaggerActivity<P> implements GeneratedComponentManager {
  public Hilt_AdjustmentListActivity() {
    _initHiltInternal();
  }

  /**
   * Remains null until onCreate fills it, hence the null check in onDestroy.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
    // The holder receives this activity's ViewModel creation extras only when it reports itself
    // invalid.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  /**
   * Volatile so a manager assigned under the lock is seen complete by threads on the unlocked fast
   * path.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Returns the component manager, creating it on first use.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.getComponentManager().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return this.getComponentManager();
  }

  private boolean injected = false;

  public void inject() {
    // The flag turns repeat calls into no-ops, so fields are injected at most once.
    if (!injected) {
      // The cast requires this instance to be an AdjustmentListActivity; any other subclass fails
      // with ClassCastException.
      injected = true;
      ((AdjustmentListActivity_GeneratedInjector) generatedComponent()).injectAdjustmentListActivity((AdjustmentListActivity) this);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Follows super.onCreate and takes the holder from the same component manager injection used.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Release the held extras once the activity is destroyed.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory creates the ViewModels it knows and defers the rest to the superclass
    // factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
