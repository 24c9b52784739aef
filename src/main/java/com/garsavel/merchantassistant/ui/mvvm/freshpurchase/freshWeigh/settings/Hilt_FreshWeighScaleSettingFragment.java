package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseFragment;

/**
 * Fragment base: wraps its context for the component and injects once on attach.
 */
public abstract class Hilt_FreshWeighScaleSettingFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private volatile jg.j_2 componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  private boolean disableGetContextFix = false;

  private boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The check passes on the first attach, or when the earlier wrapped context resolves to this
    // same activity; otherwise it reports the retained-fragment message.
    ContextWrapper wrappedContext = componentContext;
    f5.j_2.e(wrappedContext == null || jg.j_2.b(wrappedContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both attach overloads initialize and inject; the injected flag stops a second injection when
    // both run.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a context built from this inflater and this fragment, not the bare
    // activity context.
    return inflater.cloneInContext(new jg.n_2(inflater, this));
  }

  private void initializeComponentContext() {
    // Built only once: later attaches keep the first wrapper, and the ka.a_2.r result is fixed at
    // that moment.
    if (componentContext == null) {
      componentContext = new jg.n_2(super.getContext(), this);
      disableGetContextFix = ka.a_2.r(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no base context, returns null unless the flag set at init was true; then the existing
    // wrapper is returned even while detached.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public dagger.hilt.internal.GeneratedComponentManagerHolder componentManager() {
    return componentManager_2();
  }

  public jg.j_2 createComponentManager() {
    return new jg.j_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager_2().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Set before the call, so a re-entrant inject() returns at once.
      injected = true;
      (((FreshWeighScaleSettingFragment_GeneratedInjector) generatedComponent())).injectFreshWeighScaleSettingFragment((FreshWeighScaleSettingFragment) this);
    }
  }

  public final jg.j_2 componentManager_2() {
    // Double-checked locking on a volatile field: the second check inside the lock stops two
    // threads each creating a manager.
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
