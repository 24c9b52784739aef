/*
 * Adds dependency-injection plumbing to a BaseOrderDetailAty so that FreshPurchaseBulkPurchaseAty
 * gets its fields injected exactly once. A context-available listener registered in the
 * constructor calls inject(), which asks the component from the lazily created
 * ActivityComponentManager to inject this activity. onCreate takes the SavedStateHandleHolder from
 * that manager and gives it default ViewModel creation extras if it is invalid, and onDestroy
 * clears it. ViewModel factories are obtained through DefaultViewModelFactories, wrapping the
 * superclass's factory.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.BaseOrderDetailAty;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_FreshPurchaseBulkPurchaseAty extends BaseOrderDetailAty implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked read in getComponentManager never sees a partly constructed
     * manager.
     */
    private volatile ActivityComponentManager componentManager;

    /**
     * Null until onCreate runs initSavedStateHandleHolder, which is why onDestroy checks it first.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private final Object componentManagerLock = new Object();

    /**
     * Makes inject() a no-op after the first call, whether it comes from the listener or
     * elsewhere.
     */
    private boolean injected = false;

    public Hilt_FreshPurchaseBulkPurchaseAty() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // The constructor runs before the activity has a context, so injection is deferred to this
        // callback.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
        // Only an invalid holder is given fresh extras; a valid one keeps its existing state.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public ActivityComponentManager componentManager() {
        return getComponentManager();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Set before the injector runs, so a failing injection is not attempted again.
            injected = true;
            ((FreshPurchaseBulkPurchaseAty_GeneratedInjector) generatedComponent()).injectFreshPurchaseBulkPurchaseAty((FreshPurchaseBulkPurchaseAty) this);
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

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check under the lock stops a racing thread from replacing a manager
                // that was just created.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
