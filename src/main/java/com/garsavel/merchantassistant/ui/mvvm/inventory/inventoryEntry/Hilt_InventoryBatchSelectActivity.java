/*
 * Hilt base for InventoryBatchSelectActivity. Its constructor registers a context listener that
 * injects the activity. That listener fires inside super.onCreate, ahead of the saved-state holder
 * set-up done here. Injection and the holder both come from one lazily built
 * ActivityComponentManager, and onDestroy clears the holder again. ViewModels requested through
 * the default factory go through Hilt's activity factory.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_InventoryBatchSelectActivity
        extends BaseActivity
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Assigned in onCreate, so it is null until then; onDestroy checks for that before clearing.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private final Object componentManagerLock = new Object();

    /**
     * Volatile lets the unlocked null check in obtainComponentManager see a fully published
     * manager.
     */
    private volatile ActivityComponentManager componentManager;

    /**
     * Turns every inject() call after the first into a no-op.
     */
    private boolean injected = false;

    public Hilt_InventoryBatchSelectActivity() {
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

    public ActivityComponentManager componentManager() {
        return obtainComponentManager();
    }

    /**
     * obtainComponentManager calls this only while holding the lock and only if no manager exists
     * yet.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return obtainComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call does nothing. The cast
            // requires the runtime class to be InventoryBatchSelectActivity.
            injected = true;
            ((InventoryBatchSelectActivity_GeneratedInjector) generatedComponent()).injectInventoryBatchSelectActivity(((InventoryBatchSelectActivity) this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    private void initSavedStateHandleHolder() {
        ActivityComponentManager componentManager = obtainComponentManager();
        savedStateHandleHolder = componentManager.getSavedStateHandleHolder();
        // Only a holder without extras takes the activity's default creation extras; a valid one
        // keeps its own.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final ActivityComponentManager obtainComponentManager() {
        // Double-checked locking: the second test under the lock stops two threads that both saw
        // null from each creating a manager.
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
