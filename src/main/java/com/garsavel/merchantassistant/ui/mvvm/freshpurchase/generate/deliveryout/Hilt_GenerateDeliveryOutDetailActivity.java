/*
 * Base class that wires Hilt injection into GenerateDeliveryOutDetailActivity. A listener
 * registered in the constructor calls inject as soon as a context is available, and a flag keeps
 * that to one injection. The component manager is created on first use and then supplies the
 * generated component, the injector and the saved-state holder. onCreate attaches that holder
 * after super.onCreate, and onDestroy clears it.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import com.garsavel.merchantassistant.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_GenerateDeliveryOutDetailActivity extends BaseActivity implements GeneratedComponentManager {
    private final Object componentManagerLock = new Object();
    /**
     * volatile so that the lock-free first read in lazyComponentManager sees a fully constructed
     * manager published by another thread.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Makes inject hand the activity to the component's injector no more than once.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_GenerateDeliveryOutDetailActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_GenerateDeliveryOutDetailActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        SavedStateHandleHolder extrasHolder = lazyComponentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = extrasHolder;
        // Creation extras are filled in only when the holder is invalid, so a valid holder keeps
        // what it already holds.
        if (extrasHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so that Hilt view models are created through Hilt, while
        // other view models fall back to the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // Setting the flag before injecting makes any nested call to inject during injection a
            // no-op.
            this.injected = true;
            ((GenerateDeliveryOutDetailActivity_GeneratedInjector) generatedComponent()).injectGenerateDeliveryOutDetailActivity((GenerateDeliveryOutDetailActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.savedStateHandleHolder;
        // Null if the activity is destroyed before onCreate has assigned the holder.
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }

    public final ActivityComponentManager lazyComponentManager() {
        // Two null checks: the outer one avoids locking once a manager exists, and the inner one,
        // under the lock, ensures only one manager is ever created.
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
