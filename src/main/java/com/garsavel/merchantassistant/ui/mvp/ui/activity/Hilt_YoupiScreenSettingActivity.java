/*
 * Supplies Hilt injection for the screen setting activity, which extends BaseActivity. All
 * component access goes through lazyComponentManager, which builds one ActivityComponentManager on
 * first use. The constructor only registers a context listener that later calls inject(). onCreate
 * then binds the saved-state holder from the manager, and onDestroy clears it.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_YoupiScreenSettingActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private SavedStateHandleHolder savedStateHandleHolder;
    private volatile ActivityComponentManager componentManager;
    /**
     * Guards creation in lazyComponentManager and is used for nothing else.
     */
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

  public Hilt_YoupiScreenSettingActivity() {
    super();
    _initHiltInternal();
  }


  private void _initHiltInternal() {

    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Fires once the activity has a context; inject() ignores any repeat.
        inject();
      }
    });
  }
  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = lazyComponentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }


  @Override
  final public Object generatedComponent() {
      // Builds the manager if needed before asking it for the component.
      return lazyComponentManager().generatedComponent();
  }

  public ActivityComponentManager componentManager() {
      return lazyComponentManager();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // Set first, so even an injection that throws is not retried by a later call.
      injected = true;
      ((YoupiScreenSettingActivity_GeneratedInjector) generatedComponent()).injectYoupiScreenSettingActivity((YoupiScreenSettingActivity) this);
    }

  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
      this,
      super.getDefaultViewModelProviderFactory());

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
      // Runs after super.onCreate, so the holder reads extras from a fully created base activity.
      initSavedStateHandleHolder();
  }
  @Override
  public void onDestroy() {
    super.onDestroy();
      if(savedStateHandleHolder!=null) {
          // Skipped when onCreate never assigned the holder.
          savedStateHandleHolder.clear();
      }
  }
  
  final public ActivityComponentManager lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    // Never null here: the manager was either set earlier or created just above.
    return componentManager;
  }
}
