/*
 * Base class for InventoryDiscrepancySearchActivity that connects dependency injection to the
 * activity lifecycle. Its constructor registers a context-available listener that calls inject().
 * inject() casts the component to InventoryDiscrepancySearchActivity_GeneratedInjector and injects
 * this activity at most once. onCreate fetches the SavedStateHandleHolder from the same
 * ActivityComponentManager, and onDestroy clears it. Every one of these goes through
 * getComponentManagerInstance, which builds the manager lazily and only once per activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_InventoryDiscrepancySearchActivity extends BaseActivity implements GeneratedComponentManager {

    /**
     * Lock used while creating the manager; volatile on componentManager keeps the lock-free first
     * read from seeing a half-built object.
     */
    private final Object componentManagerLock = new Object();
    private volatile ActivityComponentManager componentManager;
    /**
     * Ensures members are injected only once even if inject() is called again.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_InventoryDiscrepancySearchActivity() {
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

    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = getComponentManagerInstance().getSavedStateHandleHolder();
        // Extras are applied only when the holder is invalid, leaving an already populated holder
        // unchanged.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManagerInstance();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManagerInstance().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Default ViewModel requests go through the activity factory from
        // DefaultViewModelFactories, which receives the superclass factory as its fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag flips before injection starts, so any inject() call made during injection
            // skips.
            injected = true;
            ((InventoryDiscrepancySearchActivity_GeneratedInjector) generatedComponent()).injectInventoryDiscrepancySearchActivity((InventoryDiscrepancySearchActivity) this);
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
        // The holder is null until onCreate assigns it, hence the check before clearing.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public final ActivityComponentManager getComponentManagerInstance() {
        // Double-checked locking: no lock once the manager exists, and the re-check under the lock
        // keeps racing threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
