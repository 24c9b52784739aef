/*
 * Integrates an activity with Dagger Hilt through a single ActivityComponentManager, built lazily
 * and shared via getComponentManager. A listener registered in the constructor injects
 * NewProductEditorActivity as its context becomes available. onCreate then binds the manager's
 * saved-state holder, and onDestroy clears it. View model creation passes through Hilt's factory.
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
 * Because inject casts this to NewProductEditorActivity, that class is the only subclass that
 * works.
 */
public abstract class Hilt_NewProductEditorActivity extends BaseActivity implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_NewProductEditorActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Placing this in the constructor ensures the listener exists before onCreate dispatches
        // context availability.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_NewProductEditorActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        SavedStateHandleHolder componentManager = getComponentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = componentManager;
        // The default creation extras are set only when the holder reports isInvalid; a valid
        // holder keeps its state.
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
        // Hilt's factory answers for view models Hilt provides and delegates every other request
        // to the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The injector runs once per instance; any later listener call sees the flag already set
        // and does nothing.
        if (!this.injected) {
            this.injected = true;
            ((NewProductEditorActivity_GeneratedInjector) generatedComponent()).injectNewProductEditorActivity((NewProductEditorActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // super.onCreate is where the AndroidX activity fires context-available listeners, so
        // injection finishes before the holder is bound.
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.savedStateHandleHolder;
        // Null when initSavedStateHandleHolder never executed, so nothing is cleared.
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Unlocked fast path once the volatile field is set. The recheck inside the lock stops two
        // threads that both saw null from each building a manager.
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
