/*
 * Hilt base between InventoryEntryListActivity and BaseOrderListAty; the master-bean and
 * view-model type parameters pass through unchanged. A context listener added in the constructor
 * injects the activity during super.onCreate. This class's onCreate then reads the saved-state
 * holder from the component manager, which is built lazily once and shared by both steps.
 * onDestroy clears the holder; ViewModel creation goes through Hilt's activity factory.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseViewModel;
import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.net.response.MasterBean;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;

abstract class Hilt_InventoryEntryListActivity<T extends MasterBean, P extends BaseViewModel>
        extends BaseOrderListAty<T, P>
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Stays null until onCreate; the null test in onDestroy covers that case.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private final Object componentManagerLock = new Object();

    /**
     * Read without locking first, so it is volatile to publish the created manager to other
     * threads.
     */
    private volatile ActivityComponentManager componentManager;

    /**
     * Once true, inject() does nothing, so the injector runs a single time per instance.
     */
    private boolean injected = false;

    public Hilt_InventoryEntryListActivity() {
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

    public ActivityComponentManager createComponentManager() {
        // Reached only from obtainComponentManager, inside the lock, while the field is still
        // null.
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
        // The flag goes up before injecting, blocking re-entry. The cast means the runtime class
        // has to be InventoryEntryListActivity.
        if (!injected) {
            injected = true;
            ((InventoryEntryListActivity_GeneratedInjector) generatedComponent()).injectInventoryEntryListActivity(((InventoryEntryListActivity) this));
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
        // Only an invalid holder receives the activity's default creation extras; a valid one is
        // left untouched.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final ActivityComponentManager obtainComponentManager() {
        // Double-checked locking: skip the lock once set, and recheck under it so only one manager
        // is created.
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
