/*
 * Sets up Hilt injection for ShelfSeqAdjustAty as its abstract base activity. The constructor
 * registers a context-available listener that calls inject, and inject runs at most once. inject
 * gets the component from a lazily created ActivityComponentManager and hands the activity to that
 * component's injector. onCreate then fetches the manager's SavedStateHandleHolder and onDestroy
 * clears it. The default ViewModel factory is also routed through Hilt.
 */
package com.garsavel.merchantassistant.ui.mvvm.shelfSequence.manager;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_ShelfSeqAdjustAty extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked null check in componentManager_2 sees a fully built manager
     * that another thread published.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Guards inject so the activity is injected at most once, even if the listener fires again.
     */
    private boolean injected = false;

    public Hilt_ShelfSeqAdjustAty() {
        // Injection is tied to the moment a Context becomes available rather than to a lifecycle
        // override in this class.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ShelfSeqAdjustAty.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        ActivityComponentManager manager = componentManager_2();
        SavedStateHandleHolder holder = manager.getSavedStateHandleHolder();
        this.savedStateHandleHolder = holder;
        // The holder receives this activity's default ViewModel creation extras only when it
        // reports itself invalid.
        if (holder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager_2().generatedComponent();
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // Set before the injector call so that any repeated call returns early instead of
        // injecting twice.
        this.injected = true;
        ((ShelfSeqAdjustAty_GeneratedInjector) generatedComponent()).injectShelfSeqAdjustAty((ShelfSeqAdjustAty) this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate. If super.onCreate throws, savedStateHandleHolder stays null,
        // and onDestroy's null check covers that case.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    /**
     * Double-checked locking: the first caller creates the manager under componentManagerLock, and
     * later callers return the cached manager without taking the lock.
     */
    public final ActivityComponentManager componentManager_2() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public GeneratedComponentManager componentManager() {
        return componentManager_2();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that Hilt's factory can create injected ViewModels and
        // hand other ViewModels to the wrapped default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
