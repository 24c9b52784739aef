/*
 * Runs dependency injection once for AddVipActivity on top of BaseDaggerActivity, whose ViewModel
 * type P it passes through unchanged. A context-available listener added in the constructor calls
 * inject when ComponentActivity fires it from onCreate. A single lazily built component manager
 * backs generatedComponent, componentManager, inject and the saved-state holder. The holder is
 * prepared in onCreate and cleared in onDestroy, and the default ViewModel factory is wrapped with
 * Hilt's.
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
abstract class Hilt_AddVipActivity<P extends BaseViewModel> extends BaseDaggerActivity<P> implements GeneratedComponentManager {
  public Hilt_AddVipActivity() {
    _initHiltInternal();
  }

  /**
   * Stays null until onCreate assigns it, so onDestroy checks before clearing.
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
    // Only an invalid holder is given this activity's ViewModel creation extras; a valid one keeps
    // its own.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  /**
   * Volatile so that the manager built inside the lock is fully visible to threads that read the
   * field without locking.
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
    // Later calls do nothing once the flag is set, so injection happens at most once per instance.
    if (!injected) {
      // The cast needs this instance to be an AddVipActivity; another subclass would throw
      // ClassCastException.
      injected = true;
      ((AddVipActivity_GeneratedInjector) generatedComponent()).injectAddVipActivity((AddVipActivity) this);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Called after super.onCreate returns, reusing the component manager that injection already
    // went through.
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
    // Hilt's factory builds the ViewModels it knows about and hands others to the superclass
    // factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
