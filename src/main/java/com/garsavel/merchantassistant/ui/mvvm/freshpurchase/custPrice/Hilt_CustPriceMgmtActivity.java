/*
 * Base activity that wires dependency injection into CustPriceMgmtActivity. Its constructor
 * registers a context listener that injects once via the generated component. That component comes
 * from a lazily built component manager, which onCreate also uses to fetch the saved-state holder;
 * onDestroy clears that holder.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_CustPriceMgmtActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked creation publishes a fully constructed manager to all threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Ensures inject runs its body only once per activity.
   */
  private boolean injected = false;

  public Hilt_CustPriceMgmtActivity() {
    // Registered during construction so the listener exists before onCreate dispatches
    // context-available events.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Runs once the context exists, early in onCreate, so injected fields are ready before
        // subclass code reads them.
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = componentManagerInternal().getSavedStateHandleHolder();
    // An invalid holder lacks creation extras, so the default ViewModel creation extras are
    // supplied.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  public ActivityComponentManager componentManager() {
    return componentManagerInternal();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager componentManagerInternal() {
    // Double-checked locking: the outer read avoids locking once a manager exists, and the inner
    // check stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    // The flag is set before injecting, so any repeated or nested call is a no-op.
    if (!injected) {
      injected = true;
      ((CustPriceMgmtActivity_GeneratedInjector) generatedComponent()).injectCustPriceMgmtActivity((CustPriceMgmtActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so Hilt-bound view models are built by the component, with the
    // superclass factory as the delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Called after super.onCreate, when the context listener has already performed injection.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The field stays null if initSavedStateHandleHolder never ran, so it is copied and checked
    // before clearing.
    SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
