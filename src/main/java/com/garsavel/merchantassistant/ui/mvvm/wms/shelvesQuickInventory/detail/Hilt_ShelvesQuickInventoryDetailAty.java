/*
 * Adds Dagger Hilt injection to ShelvesQuickInventoryDetailAty on top of BaseOrderDetailAty. The
 * constructor registers a listener that runs inject() once the context is available. inject()
 * takes the component from the lazily built ActivityComponentManager and passes the activity to
 * injectShelvesQuickInventoryDetailAty a single time. onCreate takes the SavedStateHandleHolder
 * from that same manager and fills in the default creation extras when the holder is invalid;
 * onDestroy clears it. View models are created through a factory wrapped by
 * DefaultViewModelFactories, so Hilt-bound detail view models resolve for this activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.detail;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.BaseOrderDetailAty;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ShelvesQuickInventoryDetailAty extends BaseOrderDetailAty implements GeneratedComponentManager {
    /**
     * Set at most once by activityComponentManager(). Because it is volatile, the first null check
     * outside the lock never sees a partly built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Lets inject() run its body once; later calls return without touching the component.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_ShelvesQuickInventoryDetailAty() {
        // Registered in the constructor because the listener has to be in place before the
        // androidx activity signals its context inside onCreate.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ShelvesQuickInventoryDetailAty.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        SavedStateHandleHolder holder = activityComponentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = holder;
        // An invalid holder has no creation extras yet, so the activity's default extras are
        // supplied for SavedStateHandle creation.
        if (holder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public GeneratedComponentManager componentManager() {
        return activityComponentManager();
    }

    /**
     * Called once, under the lock, by activityComponentManager(); a subclass can override it to
     * supply a different manager.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, which the Hilt factory uses as the delegate for view
        // models it does not bind.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before the component is cast to the detail injector interface and fills
        // this activity's fields.
        this.injected = true;
        ((ShelvesQuickInventoryDetailAty_GeneratedInjector) generatedComponent()).injectShelvesQuickInventoryDetailAty((ShelvesQuickInventoryDetailAty) this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // super.onCreate has already triggered inject(), so the holder here comes from the manager
        // that injection created.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.savedStateHandleHolder;
        if (extrasHolder != null) {
            // The null check covers a destroy that happens without initSavedStateHandleHolder
            // having run.
            extrasHolder.clear();
        }
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager activityComponentManager() {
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
