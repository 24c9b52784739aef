/*
 * Hilt base for FreshPurchaseItemSortSettingActivity. Its constructor defers injection to the
 * context-available callback, where inject lazily creates the ActivityComponentManager and injects
 * at most once. onCreate binds the component's SavedStateHandleHolder after super.onCreate, and
 * onDestroy clears it. View models are created through Hilt's activity factory, which receives the
 * superclass factory as its delegate.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_FreshPurchaseItemSortSettingActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Read without the lock on the fast path; volatile makes the double-checked creation below
   * publish the manager correctly.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Once true, later inject calls do nothing.
   */
  private boolean injected = false;

  public Hilt_FreshPurchaseItemSortSettingActivity() {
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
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

  public void inject() {
    if (!injected) {
      // Flipped before the injector call, so a repeated call during injection cannot inject again.
      injected = true;
      ((FreshPurchaseItemSortSettingActivity_GeneratedInjector) generatedComponent()).injectFreshPurchaseItemSortSettingActivity((FreshPurchaseItemSortSettingActivity) this);
    }
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
	    // Only an invalid holder receives the default creation extras.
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
    // Guards against onDestroy running when the holder was never assigned.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
