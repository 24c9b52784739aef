/*
 * Abstract base that provides Dagger Hilt injection for LocalSettingFragment. Both onAttach
 * overloads build a component context that wraps the host context and then call inject. Inject
 * asks the lazily created FragmentComponentManager for the component and passes the fragment to
 * LocalSettingFragment_GeneratedInjector at most once. getContext and onGetLayoutInflater expose
 * contexts tied to this fragment, and view models come from a Hilt factory layered over the
 * default one.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.local;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;


import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;


/**
 * Hilt injection base for LocalSettingFragment. getContext hands out a FragmentContextWrapper
 * wrapper instead of the host context.
 */
public abstract class Hilt_LocalSettingFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Built on the first attach or getContext call and then reused. Nothing in this class resets
     * it, even across a later attach.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Read from the host context at the same moment componentContext is built. It decides whether
     * getContext still returns the wrapper after the host context is gone.
     */
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    private void initializeComponentContext() {
        // The null check lets both onAttach paths and getContext call this repeatedly with the
        // work done only once.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInstance().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: after detach, super.getContext() is null. With the flag false this returns
        // null; with the flag true it returns the cached wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public GeneratedComponentManager componentManager() {
        return componentManagerInstance();
    }

    public final FragmentComponentManager componentManagerInstance() {
        // Double-checked locking. The volatile field and lock ensure at most one
        // FragmentComponentManager per fragment.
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

    public void inject() {
        // Makes the second injection call from the other onAttach overload a no-op.
        if (!this.injected) {
            this.injected = true;
            ((LocalSettingFragment_GeneratedInjector) generatedComponent()).injectLocalSettingFragment((LocalSettingFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Calls super first so the host context exists before it is wrapped.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflaters are cloned onto a FragmentContextWrapper tied to this fragment rather than used
        // as returned.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        boolean sameContext = true;
        // A wrapper from an earlier attach is compared by its activity. Reattaching to a different
        // activity fails checkState below with IllegalStateException.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            sameContext = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
