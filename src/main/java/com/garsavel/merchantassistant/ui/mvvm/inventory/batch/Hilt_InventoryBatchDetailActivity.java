/*
 * Base class for InventoryBatchDetailActivity that ties dependency injection into the activity
 * lifecycle. The constructor registers a context-available listener that calls inject() once.
 * inject() casts the component to InventoryBatchDetailActivity_GeneratedInjector and passes it
 * this activity. onCreate takes the SavedStateHandleHolder from the same ActivityComponentManager,
 * and onDestroy clears it, so all of these steps rely on getComponentManagerInstance returning one
 * manager per activity.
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

public abstract class Hilt_InventoryBatchDetailActivity extends BaseActivity implements GeneratedComponentManager {

    /**
     * Lock for the double-checked creation in getComponentManagerInstance; volatile on
     * componentManager lets the unlocked first read see a fully built manager.
     */
    private final Object componentManagerLock = new Object();
    private volatile ActivityComponentManager componentManager;
    /**
     * Guards inject() so a repeated context-available callback does not inject members twice.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_InventoryBatchDetailActivity() {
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
        // Default creation extras are supplied only when the holder reports itself invalid, so a
        // holder that already has extras keeps them.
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
        // Wraps the superclass factory, so ViewModels requested through the default provider are
        // built by the activity factory from DefaultViewModelFactories.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the injector runs, so a re-entrant call during injection
            // returns without injecting again.
            injected = true;
            ((InventoryBatchDetailActivity_GeneratedInjector) generatedComponent()).injectInventoryBatchDetailActivity((InventoryBatchDetailActivity) this);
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
        // The holder is assigned only in onCreate, so it can still be null here.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public final ActivityComponentManager getComponentManagerInstance() {
        // The unlocked check skips locking once the manager exists; the second check inside the
        // lock stops two threads from each creating a manager.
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
