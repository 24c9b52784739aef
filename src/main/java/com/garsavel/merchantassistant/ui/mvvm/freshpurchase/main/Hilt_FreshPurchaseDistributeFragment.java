/*
 * Adds dependency-injection plumbing to a BaseFragment so that FreshPurchaseDistributeFragment
 * gets its fields injected once it is attached. Both onAttach overloads wrap the host context and
 * call inject(), which takes the component from the lazily created FragmentComponentManager.
 * getContext hands out the wrapper in place of the host context. ViewModel factories are routed
 * through DefaultViewModelFactories.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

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

public abstract class Hilt_FreshPurchaseDistributeFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so a reader that skips the lock in getComponentManager still sees a complete
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Built once on the first attach and never cleared; the retained-fragment check reads its
     * activity.
     */
    private ContextWrapper componentContext;

    /**
     * False until the first initializeComponentContext, which makes getContext return null before
     * any attach.
     */
    private boolean disableGetContextFix = false;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public Hilt_FreshPurchaseDistributeFragment() {}

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a FragmentContextWrapper context built from this inflater and fragment instead
        // of the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public FragmentComponentManager componentManager() {
        return getComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((FreshPurchaseDistributeFragment_GeneratedInjector) generatedComponent()).injectFreshPurchaseDistributeFragment((FreshPurchaseDistributeFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment must not be re-attached to a different activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        // The check above runs first, so it passes on the first attach while componentContext is
        // still null; afterwards the original wrapper is reused.
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Repeated calls through either overload are harmless: the wrapper is built only once and
        // inject() runs only once.
        initializeComponentContext();
        inject();
    }

    // Before attach, returns null unless the getContext fix is disabled.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // If an earlier attach set the flag true, a call made after detach returns the wrapper
        // kept from that attach instead of null.
        initializeComponentContext();
        return componentContext;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the unwrapped host context at the same time the wrapper is created.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Lazily creates the component manager with double-checked locking.
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The check is repeated under the lock so that a second thread does not create
                // another manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
