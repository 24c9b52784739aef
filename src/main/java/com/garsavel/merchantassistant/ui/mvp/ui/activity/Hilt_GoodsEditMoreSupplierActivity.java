/*
 * Lets a public screen based on BaseDaggerActivity receive its dependencies from Hilt. The
 * constructor schedules a one-time injection on the context-available event. onCreate sets up a
 * SavedStateHandleHolder after the superclass has run, and onDestroy clears it. Component access,
 * injection and the ViewModel factory share a single lazily built ActivityComponentManager.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import com.garsavel.merchantassistant.base.BaseDaggerActivity;
import com.garsavel.merchantassistant.base.BaseViewModel;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_GoodsEditMoreSupplierActivity<P extends BaseViewModel> extends BaseDaggerActivity<P> implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_GoodsEditMoreSupplierActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            // Runs from the context-available dispatch in ComponentActivity.onCreate, so
            // dependencies are present before the subclass's own onCreate continues past
            // super.onCreate.
            Hilt_GoodsEditMoreSupplierActivity.this.inject();
          }
        });
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();
    // Extras are set only when the holder reports itself invalid; a valid holder is left as it is.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    // Exposes the same manager as activityComponentManager under the GeneratedComponentManager
    // interface.
    return activityComponentManager();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory becomes the delegate, so ViewModels that Hilt does not handle are
    // created the way the superclass factory would create them.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((GoodsEditMoreSupplierActivity_GeneratedInjector) generatedComponent()).injectGoodsEditMoreSupplierActivity(((GoodsEditMoreSupplierActivity) this));
    }
  }

  // Created lazily once, guarded by componentManagerLock.
  public final ActivityComponentManager activityComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // A manager is created only while the lock is held and the field is still null, so
          // concurrent first calls share one instance.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
