/*
 * Adds Dagger Hilt injection to ShelvesQuickInventoryListAty on top of BaseActivity. The
 * constructor registers a context-available listener that calls inject(). inject() takes the
 * component from the lazily built ActivityComponentManager and passes the activity to
 * injectShelvesQuickInventoryListAty a single time. onCreate then takes the SavedStateHandleHolder
 * from that same manager and fills in the default ViewModel creation extras when the holder
 * reports invalid; onDestroy clears it. The default ViewModel factory is wrapped by
 * DefaultViewModelFactories so that view models bound through Hilt can be created for this
 * activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ShelvesQuickInventoryListAty extends BaseActivity implements GeneratedComponentManager {
    /**
     * Built at most once by activityComponentManager(). It is volatile so that the first null
     * check, made outside the lock, sees a fully constructed manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Lets inject() run its body once; any later call returns at once.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_ShelvesQuickInventoryListAty() {
        // Registering here means injection runs when the androidx activity reports its context
        // during its own onCreate, which is before subclass code reads injected fields.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ShelvesQuickInventoryListAty.this.inject();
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
     * Hook that activityComponentManager() calls once, under the lock, to build the manager.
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
        // models it does not bind itself.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before the component is cast to the injector interface and fills this
        // activity's fields.
        this.injected = true;
        ((ShelvesQuickInventoryListAty_GeneratedInjector) generatedComponent()).injectShelvesQuickInventoryListAty((ShelvesQuickInventoryListAty) this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, so the manager already exists through inject() and the holder
        // comes from that same instance.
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
