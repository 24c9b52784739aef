/*
 * Gives CustIdSettingActivity Hilt field injection and a Hilt view-model factory on top of
 * BaseTitleBarActivity. Construction registers a listener that calls inject when the context
 * becomes available. inject uses the component from a lazily built ActivityComponentManager, cast
 * to the matching injector. After super.onCreate, the manager's SavedStateHandleHolder is stored
 * and, if invalid, given the default creation extras; onDestroy clears it.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import com.garsavel.merchantassistant.base.BaseTitleBarActivity;

/**
 * Subclasses must be CustIdSettingActivity at runtime, or the cast in inject throws
 * ClassCastException.
 */
abstract class Hilt_CustIdSettingActivity extends BaseTitleBarActivity implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Once true, later inject calls do nothing, so injection happens at most once per instance.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_CustIdSettingActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registering in the constructor puts the listener in place before the activity receives its
    // context.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    }
);
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
    // Extras are set only for an invalid holder, so extras a valid holder already has are left as
    // they are.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  public ActivityComponentManager createComponentManager() {
    // Called only from getComponentManager while holding the lock, so an override runs at most
    // once per instance.
    return new ActivityComponentManager(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Drop the extras kept by the holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory becomes the delegate of Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(
      this,
      super.getDefaultViewModelProviderFactory()
    );
  }

  /**
   * @return The {@link ActivityComponentManager}.
   **/
  public final ActivityComponentManager getComponentManager() {
    // The unlocked read skips synchronization once the manager exists; the second read inside the
    // lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Inject the Activity so that it can receive injected fields.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((CustIdSettingActivity_GeneratedInjector) generatedComponent()).injectCustIdSettingActivity((CustIdSettingActivity) this);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }
}
