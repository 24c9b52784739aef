/*
 * Gives YPSettingFragment injection and its component context. On attach it builds a wrapped
 * context around the base context once, then injects a single time through a lazily created
 * fragment component manager. getContext and onGetLayoutInflater then hand out wrapped contexts
 * instead of the raw one. View models come from a factory that wraps the superclass default.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi;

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

/**
 * Base class for YPSettingFragment. Its context and layout inflater are both wrapped in a FragmentContextWrapper
 * built around this fragment.
 */
public abstract class Hilt_YPSettingFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Built once, either on the first attach or on the first getContext call that finds a base
     * context, and reused after that.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set only in the same block that builds componentContext, so a true value implies the wrapper
     * already exists.
     */
    private boolean disableGetContextFix = false;
    private boolean injected = false;

    private void initializeComponentContext() {
        // The null guard means repeated attaches keep the first wrapper instead of building a new
        // one.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager lazyComponentManager() {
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
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When detached with the fix enabled, this returns null instead of a stale wrapper. With
        // the fix disabled, it returns the cached wrapper even after detach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // Reaching this line with a non-null base context builds the wrapper lazily if getContext
        // is called before onAttach.
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // The injected flag is set first, so a second attach or a reentrant call never injects
            // twice.
            this.injected = true;
            ((YPSettingFragment_GeneratedInjector) generatedComponent()).injectYPSettingFragment((YPSettingFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before inject, so injected code that asks for the context gets the
        // wrapped one.
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On a repeat attach, the activity found inside the existing wrapper must be the same
        // object as the new activity. Otherwise checkState fails with the given message, because
        // the wrapper would still point at the old activity.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the superclass inflater into a wrapper built from that inflater, so views
        // inflated through it see this fragment's component context.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    public FragmentComponentManager componentManager() {
        return lazyComponentManager();
    }
}
