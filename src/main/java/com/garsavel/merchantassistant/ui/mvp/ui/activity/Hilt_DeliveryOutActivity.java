/*
 * Connects DeliveryOutActivity to Hilt injection and Hilt's view-model factory, above the list
 * base BaseOrderListAty. The constructor registers a context-available listener that calls inject
 * once. inject asks a lazily built ActivityComponentManager for its component and casts it to the
 * DeliveryOutActivity injector. After super.onCreate, the manager's SavedStateHandleHolder is
 * stored, and onDestroy clears it.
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

import com.garsavel.merchantassistant.base.BaseViewModel;
import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.net.response.MasterBean;

/**
 * T and P pass unchanged to BaseOrderListAty. The runtime object must be a DeliveryOutActivity, or
 * the cast in inject throws ClassCastException.
 */
abstract class Hilt_DeliveryOutActivity<T extends MasterBean, P extends BaseViewModel> extends BaseOrderListAty<T, P>
  implements GeneratedComponentManager {
  /**
   * Volatile, so a non-null read also sees the manager fully constructed.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so this instance is injected at most once, however often inject is called.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_DeliveryOutActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered during construction so the listener exists before the context arrives.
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
    // Only an invalid holder is given the default creation extras; a valid holder keeps its own.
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
    return new ActivityComponentManager(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Drop the extras kept by the holder.
    if (savedStateHandleHolder != null) {
      // The null check covers a destroy that precedes initSavedStateHandleHolder.
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory is passed in as the delegate of Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(
      this,
      super.getDefaultViewModelProviderFactory()
    );
  }

  /**
   * @return The {@link ActivityComponentManager}.
   **/
  public final ActivityComponentManager getComponentManager() {
    // The unlocked check skips synchronization once the manager exists, and the locked check keeps
    // two threads from each creating one.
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
      ((DeliveryOutActivity_GeneratedInjector) generatedComponent()).injectDeliveryOutActivity((DeliveryOutActivity) this);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }
}
