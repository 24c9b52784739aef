/*
 * Plugs an activity into Dagger Hilt using one ActivityComponentManager, created on demand and
 * always fetched through getComponentManager. A constructor-time listener injects
 * MultipleOrderManActivity once a context is available. onCreate then binds the manager's
 * saved-state holder, and onDestroy clears it. View model lookup goes through Hilt's factory.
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
 * inject casts this to MultipleOrderManActivity, which makes that type the only workable subclass.
 */
public abstract class Hilt_MultipleOrderManActivity extends BaseActivity implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_MultipleOrderManActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Registered during construction, so it is in place before onCreate dispatches
        // context-available callbacks.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MultipleOrderManActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        SavedStateHandleHolder componentManager = getComponentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = componentManager;
        // Only a holder that reports itself invalid receives the default creation extras;
        // otherwise nothing is set.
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
        // View models Hilt does not provide are created by the superclass factory, which Hilt's
        // wrapper delegates to.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag keeps injection to a single run per instance even if the context-available
        // callback repeats.
        if (!this.injected) {
            this.injected = true;
            ((MultipleOrderManActivity_GeneratedInjector) generatedComponent()).injectMultipleOrderManActivity((MultipleOrderManActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The AndroidX activity runs context-available listeners inside super.onCreate, so this
        // instance is injected before the holder is bound.
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.savedStateHandleHolder;
        // Null if initSavedStateHandleHolder never ran, so the clear call is skipped.
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: lock-free once the volatile field is set, with a locked recheck
        // so racing first calls create only one manager.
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
