/*
 * Base class that connects TodayDeliveryTaskOnLoadActivity to Hilt injection and view-model
 * creation. Its constructor adds a listener that calls inject() once a context is available, and
 * inject() uses the component from one lazily built ActivityComponentManager. That manager also
 * supplies the SavedStateHandleHolder, which onCreate prepares and onDestroy clears. The
 * view-model factory wraps the superclass factory in Hilt's activity factory.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_TodayDeliveryTaskOnLoadActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    // Generated Component holder.
    private volatile ActivityComponentManager componentManager;

    // Lock for hilt component holder
    private final Object componentManagerLock = new Object();

    // SavedStateHandle pass through holder.
    private SavedStateHandleHolder savedStateHandleHolder;

    // Whether the injection has run
    private boolean injected = false;

    public Hilt_TodayDeliveryTaskOnLoadActivity() {
        // The listener must exist before the context arrives; adding it in the constructor ensures
        // the injection callback fires for this activity.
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
        // Only a holder reporting invalid receives the activity's default view-model creation
        // extras; otherwise its existing extras stay untouched.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

  public ActivityComponentManager componentManager() {
    return lazyComponentManager();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // A second call finds injected already true and does nothing; the cast to
    // TodayDeliveryTaskOnLoadActivity fails for any other subclass.
    if (!injected) {
      injected = true;
      ((TodayDeliveryTaskOnLoadActivity_GeneratedInjector) generatedComponent()).injectTodayDeliveryTaskOnLoadActivity((TodayDeliveryTaskOnLoadActivity) this);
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
          // This guards the case where onDestroy runs without initSavedStateHandleHolder having
          // assigned the field.
          if (savedStateHandleHolder != null) {
              savedStateHandleHolder.clear();
          }
      }

  /**
     * Creates the component manager once, using double-checked locking.
     */
    public final ActivityComponentManager lazyComponentManager() {
    // The volatile field plus the recheck inside the lock give one manager per activity even when
    // several threads call this at the same time.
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
