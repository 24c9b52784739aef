/*
 * Base fragment that injects ChartListFragment through its Hilt component. onAttach wraps the host
 * context in a ContextWrapper tied to this fragment, then calls inject. getContext and
 * onGetLayoutInflater both hand out that wrapper, and the component manager is built lazily under
 * a lock. The wrapper is created only once, so later attaches keep the first one, and the Activity
 * overload of onAttach rejects a different host activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ChartListFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * This field is volatile so that the unlocked null check in componentManager_2 sees a manager
   * fully assigned by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Read from the host context when the wrapper is first made. While it is false, getContext
   * reports null whenever the underlying context is null.
   */
  private boolean disableGetContextFix = false;

  private ContextWrapper componentContext;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public Context getContext() {
    // Example: when the base context is null and the flag is false, this returns null. With the
    // flag true, it falls through and returns componentContext, which still holds the wrapper made
    // at an earlier attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a wrapper bound to this fragment, so views inflated here see the
    // component-backed context instead of the bare host.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Rejects attaching to a different activity: any wrapper already built must resolve to this
    // same activity, or checkState throws IllegalStateException with this message.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // The wrapper and flag are set only on the first call; later calls reuse both, even if the
    // base context has changed since.
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public FragmentComponentManager componentManager() {
    return componentManager_2();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager_2().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager_2() {
    if (componentManager == null) {
      // The first check avoids the lock once the manager exists. The second check, under the lock,
      // keeps racing threads from building two managers.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    // Both onAttach overloads call inject, and one attach can pass through both, so this flag
    // limits injection to a single run per instance.
    if (!injected) {
      injected = true;
      ((ChartListFragment_GeneratedInjector) generatedComponent()).injectChartListFragment((ChartListFragment) this);
    }
  }
}
