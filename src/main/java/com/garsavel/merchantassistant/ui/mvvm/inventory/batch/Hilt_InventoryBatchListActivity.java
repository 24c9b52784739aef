/*
 * Generic base class for InventoryBatchListActivity that adds dependency injection on top of
 * BaseOrderListAty and passes its MasterBean and BaseViewModel type parameters straight through. A
 * context-available listener registered in the constructor calls inject(), which casts the
 * component to InventoryBatchListActivity_GeneratedInjector and injects this activity once.
 * onCreate reads the SavedStateHandleHolder from the same lazily built ActivityComponentManager,
 * and onDestroy clears it. Every lookup goes through getComponentManagerInstance, which creates
 * that manager once per activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseViewModel;
import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.net.response.MasterBean;

import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_InventoryBatchListActivity<T extends MasterBean, P extends BaseViewModel> extends BaseOrderListAty<T, P> implements GeneratedComponentManager {

    /**
     * Monitor for lazy manager creation; paired with the volatile componentManager field, so a
     * thread that reads it without the lock sees a completed object.
     */
    private final Object componentManagerLock = new Object();
    private volatile ActivityComponentManager componentManager;
    /**
     * Set on the first inject() call so later callbacks are no-ops.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_InventoryBatchListActivity() {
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
        // Only an invalid holder receives the default creation extras; a valid one is left
        // untouched.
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
        // Routes default ViewModel creation through the activity factory from
        // DefaultViewModelFactories, with the superclass factory passed in as the delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Marking before injecting means a nested inject() call made during injection does
            // nothing.
            injected = true;
            ((InventoryBatchListActivity_GeneratedInjector) generatedComponent()).injectInventoryBatchListActivity((InventoryBatchListActivity) this);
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
        // Null when onCreate never reached the assignment, so the check avoids clearing a missing
        // holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public final ActivityComponentManager getComponentManagerInstance() {
        // Double-checked locking: after the first creation, calls return without locking, and the
        // inner check prevents a second manager when two threads race.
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
