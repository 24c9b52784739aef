/*
 * Injects ShopCartFragment through Hilt as its abstract base fragment. On attach, it wraps the
 * host context once in a component-aware ContextWrapper. It then injects once, using a lazily
 * created FragmentComponentManager. getContext and onGetLayoutInflater both hand out that wrapper
 * context. The default ViewModel factory is also routed through Hilt.
 */
package com.garsavel.merchantassistant.ui.mvvm.shopCart;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ShopCartFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Built on the first attach and reused afterwards. getContext returns this wrapper instead of
     * the plain host context.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Stays false until initializeComponentContext reads the flag. Before the first attach,
     * getContext therefore returns null whenever the host context is null.
     */
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    private void initializeComponentContext() {
        // Only the first call builds the wrapper, and both fields are set together, so a later
        // attach keeps the first wrapper and flag.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager_2().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With the fix enabled, a detached fragment reports null just as a plain Fragment would.
        // With the fix disabled, the wrapper built earlier is returned even after detach.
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

    public void inject() {
        if (this.injected) {
            return;
        }
        // Set before the injector call so that any repeated call returns early.
        this.injected = true;
        ((ShopCartFragment_GeneratedInjector) generatedComponent()).injectShopCartFragment((ShopCartFragment) this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads initialize the wrapper and then inject. The injected flag makes
        // the second inject a no-op when both overloads run.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into a wrapper around itself, so views inflated by this fragment see
        // the fragment's component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Double-checked locking on componentManagerLock. The volatile field lets the unlocked first
     * check see a fully built manager.
     */
    public final FragmentComponentManager componentManager_2() {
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

    public GeneratedComponentManager componentManager() {
        return componentManager_2();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with the given message if the fragment attaches again to a different activity than
        // the one its existing wrapper was built for. The first attach passes because
        // componentContext is still null.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
