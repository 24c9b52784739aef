/*
 * Injects dependencies into the settings detail fragment through a lazily created
 * FragmentComponentManager. On attach, the host context is wrapped once in a component-aware
 * context wrapper, and injection runs a single time. getContext and onGetLayoutInflater then
 * expose that wrapper, so the fragment's views see it. getDefaultViewModelProviderFactory routes
 * ViewModel creation through the same component.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_SettingDetailFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Built once on first attach and kept for the fragment's life; onAttach compares later
     * attaches against this wrapper's activity.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Read from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
     * returning the wrapper after the fragment loses its context.
     */
    private boolean disableGetContextFix = false;

    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With the flag false and no base context (for example after detach), the method returns
        // null like a plain fragment would; otherwise it returns the wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext leaves the host inflater untouched; only views inflated for this fragment
        // get the FragmentContextWrapper context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        // The check passes when no wrapper exists yet or the wrapper's activity is this same
        // activity; attaching again to a different activity fails the state check.
        if (!(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity)) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * Only the first call builds anything, so both the wrapper and the flag reflect the context
     * seen on the first attach.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The flag is set before injecting, and the instance must be a SettingDetailFragment, or the
     * cast fails.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((SettingDetailFragment_GeneratedInjector) generatedComponent()).injectSettingDetailFragment((SettingDetailFragment) this);
        }
    }

    /**
     * If both onAttach overloads run for one attach, the null check and the injected flag turn the
     * second pass into a no-op.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * Uses double-checked locking so that racing threads share one manager: the unlocked check is
     * the fast path, and the locked check prevents a second creation.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes ViewModel creation for this fragment through the component, falling back to the
        // superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
