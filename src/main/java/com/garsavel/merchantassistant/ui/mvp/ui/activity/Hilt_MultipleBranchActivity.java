/*
 * Attaches an activity to Dagger Hilt through one ActivityComponentManager, built lazily and
 * reached only via getComponentManager. A listener added in the constructor injects
 * MultipleBranchActivity as soon as its context is available. onCreate then binds the manager's
 * saved-state holder, and onDestroy clears it. Hilt's factory wraps view model creation.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import com.garsavel.merchantassistant.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * inject casts this to MultipleBranchActivity, so that is the only subclass that can be used.
 */
public abstract class Hilt_MultipleBranchActivity extends BaseActivity implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_MultipleBranchActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Done in the constructor so the listener is registered before onCreate dispatches
        // context-available callbacks.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MultipleBranchActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        SavedStateHandleHolder componentManager = getComponentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = componentManager;
        // Extras are supplied only when the holder reports itself invalid; otherwise it keeps its
        // current state.
        if (componentManager.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Wraps the default view model factory.
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory serves Hilt-provided view models and passes all others to the
        // superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Once the flag is set, further context-available callbacks skip injection, so it happens
        // exactly once per instance.
        if (!this.injected) {
            this.injected = true;
            ((MultipleBranchActivity_GeneratedInjector) generatedComponent()).injectMultipleBranchActivity((MultipleBranchActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The AndroidX activity dispatches context-available listeners within super.onCreate, so
        // injection is done before the holder is bound here.
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.savedStateHandleHolder;
        // Null if onCreate did not reach initSavedStateHandleHolder, in which case no clear
        // happens.
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // The volatile read avoids locking after creation. The recheck under the lock keeps two
        // threads that both saw null from making two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
