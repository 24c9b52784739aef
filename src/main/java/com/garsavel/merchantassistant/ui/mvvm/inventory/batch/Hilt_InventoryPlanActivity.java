/*
 * Base class for InventoryPlanActivity that adds dependency injection to the activity lifecycle. A
 * context-available listener registered in the constructor calls inject(). inject() casts the
 * component to InventoryPlanActivity_GeneratedInjector and injects this activity once. onCreate
 * retrieves the SavedStateHandleHolder from the lazily created ActivityComponentManager, and
 * onDestroy clears it. All of these share the single manager returned by
 * getComponentManagerInstance.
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

public abstract class Hilt_InventoryPlanActivity extends BaseActivity implements GeneratedComponentManager {

    /**
     * Synchronizes manager creation; the volatile componentManager field makes the unsynchronized
     * read see a complete manager.
     */
    private final Object componentManagerLock = new Object();
    private volatile ActivityComponentManager componentManager;
    /**
     * Prevents a second injection when inject() is reached more than once.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_InventoryPlanActivity() {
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
        // Only an invalid holder gets the default creation extras; otherwise they are kept as they
        // are.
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
        // Default ViewModel creation is delegated to the activity factory from
        // DefaultViewModelFactories, built around the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Setting the flag first makes a nested inject() during injection a no-op.
            injected = true;
            ((InventoryPlanActivity_GeneratedInjector) generatedComponent()).injectInventoryPlanActivity((InventoryPlanActivity) this);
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
        // Guards against a holder that onCreate never assigned.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public final ActivityComponentManager getComponentManagerInstance() {
        // The outer check avoids locking after creation; the inner check stops concurrent callers
        // from each building a manager.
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
