/*
 * Base activity that wires FreshPurchaseWaveActivity into Hilt. A lazily built component manager
 * supplies the activity component, and that component injects the activity once its context
 * becomes available. The same manager hands out the saved-state holder, which onCreate sets up and
 * onDestroy clears. The default ViewModel factory is wrapped so Hilt can create view models for
 * this activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_FreshPurchaseWaveActivity extends BaseActivity implements GeneratedComponentManager {

    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Lets inject run its injector only once per activity, however many times it is called.
     */
    private boolean injected = false;

    public Hilt_FreshPurchaseWaveActivity() {
        super();
        // The listener is registered in the constructor so injection happens as soon as the
        // activity's context is available.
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

    public final ActivityComponentManager activityComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public GeneratedComponentManager componentManager() {
        return activityComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the injector runs, so a call that re-enters during injection
            // returns without injecting again.
            injected = true;
            ((FreshPurchaseWaveActivity_GeneratedInjector) generatedComponent())
                    .injectFreshPurchaseWaveActivity((FreshPurchaseWaveActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The holder is fetched only after super.onCreate has returned, so the base activity's
        // creation is already complete.
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before onCreate reached
        // initSavedStateHandleHolder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so Hilt's activity factory can build injected view models and
        // fall back to the default factory for others.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();
        // Extras are set only when the holder reports itself invalid; otherwise it is left
        // unchanged.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }
}
