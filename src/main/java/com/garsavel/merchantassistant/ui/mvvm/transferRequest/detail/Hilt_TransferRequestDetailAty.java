/*
 * Connects Hilt dependency injection to the transfer request detail screen, sitting between
 * BaseOrderDetailAty and TransferRequestDetailAty. A listener added in the constructor calls
 * inject() once a context is attached. inject() obtains the activity component from a lazily built
 * ActivityComponentManager and injects the concrete activity through
 * TransferRequestDetailAty_GeneratedInjector. onCreate takes the SavedStateHandleHolder from that
 * manager, and onDestroy clears it. The default ViewModel factory is wrapped so Hilt view models
 * resolve through this activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.transferRequest.detail;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.BaseOrderDetailAty;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_TransferRequestDetailAty extends BaseOrderDetailAty implements GeneratedComponentManager {
    /**
     * volatile is required by the double-checked locking below, so that no thread sees a partly
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Makes inject() idempotent: only the first call reaches the injector.
     */
    private boolean injected = false;
    /**
     * Assigned in onCreate; it remains null if the activity is destroyed earlier.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_TransferRequestDetailAty() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_TransferRequestDetailAty.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        SavedStateHandleHolder holder = activityComponentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = holder;
        // Only an invalid holder receives the default creation extras, so a holder that is already
        // valid keeps its state.
        if (holder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-bound view models come from the component, and anything else is delegated to the
        // inherited factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Exposes the component manager through the generic interface type.
    public GeneratedComponentManager componentManager() {
        return activityComponentManager();
    }

    public final ActivityComponentManager activityComponentManager() {
        // Checked once without the lock for speed and once inside it, so concurrent first calls
        // create exactly one manager.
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

    public void inject() {
        if (!this.injected) {
            // Setting the flag before calling the injector stops re-entrant calls from injecting
            // twice.
            this.injected = true;
            ((TransferRequestDetailAty_GeneratedInjector) generatedComponent()).injectTransferRequestDetailAty((TransferRequestDetailAty) this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must follow super.onCreate; this is the point where the component manager is created if
        // inject has not already done so.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.savedStateHandleHolder;
        if (extrasHolder != null) {
            // Guarded because onDestroy can run without initSavedStateHandleHolder having stored a
            // holder.
            extrasHolder.clear();
        }
    }
}
