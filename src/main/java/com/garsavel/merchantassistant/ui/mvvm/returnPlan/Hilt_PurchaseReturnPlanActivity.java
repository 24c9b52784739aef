/*
 * Base activity that connects PurchaseReturnPlanActivity to Hilt. The constructor registers a
 * listener that injects the activity once a context is available. onCreate then takes the
 * saved-state holder from the component manager, and onDestroy clears it. Every route to the
 * component goes through lazyComponentManager, which builds a single ActivityComponentManager per
 * instance. ComponentActivity fires context listeners inside super.onCreate, so fields are
 * injected before the holder is set up.
 */
package com.garsavel.merchantassistant.ui.mvvm.returnPlan;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import com.garsavel.merchantassistant.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PurchaseReturnPlanActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked read in lazyComponentManager cannot see a partly built manager
     * published by another thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Makes inject run its body at most once per instance.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_PurchaseReturnPlanActivity() {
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
        savedStateHandleHolder = lazyComponentManager().getSavedStateHandleHolder();
        // A holder that is still valid keeps its state; only an invalid one gets this activity's
        // default ViewModel creation extras.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    public final ActivityComponentManager lazyComponentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stays null if onCreate failed before initSavedStateHandleHolder ran.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the injector call, so a nested inject call does nothing; the
            // cast requires this to be a PurchaseReturnPlanActivity.
            injected = true;
            ((PurchaseReturnPlanActivity_GeneratedInjector) generatedComponent()).injectPurchaseReturnPlanActivity((PurchaseReturnPlanActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt can create the ViewModels it knows, and hands every
        // other request to the wrapped factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
