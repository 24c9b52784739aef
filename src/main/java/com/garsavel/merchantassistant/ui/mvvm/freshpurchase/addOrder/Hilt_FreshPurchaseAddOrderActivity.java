/*
 * Base activity that wires Hilt injection into FreshPurchaseAddOrderActivity. The instance
 * initializer registers a context-available listener, so inject runs once the activity has a
 * context. The injector comes from an ActivityComponentManager that is created lazily under
 * double-checked locking. onCreate fetches a SavedStateHandleHolder from that manager, and
 * onDestroy clears it.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.addOrder;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_FreshPurchaseAddOrderActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    private final Object componentManagerLock;
    /**
     * Guards inject, so that repeated context callbacks or direct calls inject the activity only
     * once.
     */
    private boolean injected;

    {
        componentManagerLock = new Object();
        injected = false;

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

    public void inject() {
        if (!injected) {
            injected = true;
            ((FreshPurchaseAddOrderActivity_GeneratedInjector) generatedComponent()).injectFreshPurchaseAddOrderActivity((FreshPurchaseAddOrderActivity) this);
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
        // Passes the framework default factory to Hilt's activity factory and returns the result
        // in its place.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips clearing when onCreate never stored a holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    /**
     * Volatile, so the double-checked locking in lazyComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;

    public final ActivityComponentManager lazyComponentManager() {
        if (componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private SavedStateHandleHolder savedStateHandleHolder;

    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = lazyComponentManager().getSavedStateHandleHolder();
        // Extras are set only when the holder reports itself invalid, so a valid holder keeps the
        // extras it already has.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }
}
