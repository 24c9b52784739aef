package com.garsavel.merchantassistant.ui.mvvm.grant;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Sits between BaseActivity and AuthManagerSearchActivity and ties dependency injection and
 * saved-state handling to the lifecycle. A context listener registered in the constructor calls
 * inject. inject takes the component from a lazily built ActivityComponentManager and passes the
 * activity to AuthManagerSearchActivity_GeneratedInjector a single time. onCreate then fetches a
 * SavedStateHandleHolder from that manager and onDestroy clears it, while the default ViewModel
 * factory is wrapped by DefaultViewModelFactories.
 */
public abstract class Hilt_AuthManagerSearchActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public Hilt_AuthManagerSearchActivity() {
    // Called during construction, so the injection listener exists before the activity receives a
    // context.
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

  private final Object componentManagerLock = new Object();

  /**
   * Volatile, so the unlocked read in getOrCreateComponentManager never sees a partly built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Provides the component manager which holds on to the generated activity component.
   */
  public ActivityComponentManager componentManager() {
    return getOrCreateComponentManager();
  }

  /**
   * Creates a new component manager each time it is called. The created component manager should be cached by the caller.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getOrCreateComponentManager() {
    // Double-checked locking: the outer check avoids the lock after the first call, and the inner
    // check stops two threads that both saw null from creating separate managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    SavedStateHandleHolder holder = getOrCreateComponentManager().getSavedStateHandleHolder();
    this.savedStateHandleHolder = holder;
    // Only an invalid holder receives the activity's default creation extras. A valid one is left
    // as it is.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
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
    // savedStateHandleHolder is set only in onCreate, so the holder is not cleared if that step
    // never ran.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory from the base class is handed to DefaultViewModelFactories.getActivityFactory rather than returned directly.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private boolean injected = false;

  /**
   * Injects the activity's dependencies once, when the context first becomes available.
   */
  public void inject() {
    if (!injected) {
      // Setting the flag before the injector call makes a nested inject call return without
      // injecting again.
      injected = true;
      ((AuthManagerSearchActivity_GeneratedInjector) generatedComponent()).injectAuthManagerSearchActivity(
      (AuthManagerSearchActivity) this);
    }
  }
}
