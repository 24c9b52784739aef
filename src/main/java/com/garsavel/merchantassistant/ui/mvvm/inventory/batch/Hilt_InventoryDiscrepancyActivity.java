/*
 * Base class for InventoryDiscrepancyActivity that performs dependency injection as part of the
 * activity lifecycle. The constructor registers a context-available listener whose callback runs
 * inject(). inject() casts the component to InventoryDiscrepancyActivity_GeneratedInjector and
 * injects this activity a single time. onCreate pulls the SavedStateHandleHolder from the shared
 * ActivityComponentManager, and onDestroy clears it, with getComponentManagerInstance making that
 * manager exactly once.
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

public abstract class Hilt_InventoryDiscrepancyActivity extends BaseActivity implements GeneratedComponentManager {

    /**
     * Lock object for creating componentManager; the field is volatile so the check done outside
     * the lock sees a fully constructed manager.
     */
    private final Object componentManagerLock = new Object();
    private volatile ActivityComponentManager componentManager;
    /**
     * Keeps inject() to one run however many times the listener fires.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_InventoryDiscrepancyActivity() {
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
        // The default creation extras are set only if the holder is invalid, so existing extras
        // stay in place.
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
        // Hands the superclass factory to DefaultViewModelFactories so default ViewModel lookups
        // use the activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Set ahead of the injection call, which makes a re-entrant inject() return early.
            injected = true;
            ((InventoryDiscrepancyActivity_GeneratedInjector) generatedComponent()).injectInventoryDiscrepancyActivity((InventoryDiscrepancyActivity) this);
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
        // onCreate is the only place that assigns the holder, so it may be null if the activity is
        // destroyed first.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public final ActivityComponentManager getComponentManagerInstance() {
        // The first check avoids the lock on later calls; the second, inside the lock, makes sure
        // only one thread builds the manager.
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
