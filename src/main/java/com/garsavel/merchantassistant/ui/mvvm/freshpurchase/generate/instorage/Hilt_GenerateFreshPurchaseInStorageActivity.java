/*
 * Base class that connects the in-storage activity to Hilt. It injects the activity once its
 * context becomes available, creates the component manager lazily on first use, and routes default
 * view-model creation through Hilt's factory. It also keeps a SavedStateHandleHolder from onCreate
 * until onDestroy. Injection fires from the context listener during super.onCreate, so fields are
 * filled before initSavedStateHandleHolder and before subclass code that follows super.onCreate.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_GenerateFreshPurchaseInStorageActivity extends BaseActivity implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the component call, so the injector runs at most once per activity even if inject
     * is called again.
     */
    private boolean injected = false;

    public Hilt_GenerateFreshPurchaseInStorageActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered in the constructor, since the listener must be in place before the context
        // arrives during super.onCreate.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public final void onContextAvailable(Context context) {
                Hilt_GenerateFreshPurchaseInStorageActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        SavedStateHandleHolder b = activityComponentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = b;
        // An invalid holder has no creation extras yet. The activity's default extras are handed
        // over so view models that need a SavedStateHandle can be built.
        if (b.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public GeneratedComponentManager componentManager() {
        return activityComponentManager();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt's factory handles Hilt view models while the super
        // factory still serves every other view model.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((GenerateFreshPurchaseInStorageActivity_GeneratedInjector) generatedComponent()).injectGenerateFreshPurchaseInStorageActivity((GenerateFreshPurchaseInStorageActivity) this);
        }
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // The holder is null when onCreate never reached initSavedStateHandleHolder, and then
        // there is nothing to clear.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    /**
     * Called at most once, under the lock in activityComponentManager. A subclass may override it
     * to supply a different manager.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager activityComponentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside it stops two threads from both creating a manager.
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
